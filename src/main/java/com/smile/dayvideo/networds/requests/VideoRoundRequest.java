/*
 * Holds imie, number and currentNumber, all set through setters, with the defaults null, 0 and 0.
 */
package com.smile.dayvideo.networds.requests;

public class VideoRoundRequest {

    public String imie;
    public int number;
    public int currentNumber;

    public int getCurrentNumber() {
        return currentNumber;
    }

    public String getImie() {
        return imie;
    }

    public int getNumber() {
        return number;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Renders all three fields for logging, so imie "a", number 5 and currentNumber 2 give
     * VideoRoundRequest{imie='a', number=5, currentNumber=2}.
     */
    @Override
    public String toString() {
        return "VideoRoundRequest{" +
                "imie='" + imie + '\'' +
                ", number=" + number +
                ", currentNumber=" + currentNumber +
                '}';
    }
}
