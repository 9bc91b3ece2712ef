/*
 * Generic wrapper: data carries the typed payload and respMsg the server's text.
 */
package com.smile.dayvideo.networds;

/**
 * The envelope of every answer: respCode "00" is success.
 */
public class ResponseParent<T> {

    public String respCode;
    public String respMsg;
    public T data;
}
