/*
 * Describes one ad entry with id, codeNo, plat, material, url, title and css, and provides a
 * toString for logging.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class AdResponse implements Serializable{

    public String id;
    public String codeNo;
    public int plat;
    /**
     * material, url and title start as "", so an absent key leaves them empty rather than null;
     * Gson runs these initializers because the class has a no-argument constructor, and with the
     * ApiClient Gson a JSON null also reads as "".
     */
    public String material= "";
    public String url = "";
    public String title = "";
    public String css;

    public String getCodeNo() {
        return codeNo;
    }

    public String getCss() {
        return css;
    }

    public String getId() {
        return id;
    }

    public String getMaterial() {
        return material;
    }

    public int getPlat() {
        return plat;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public void setCss(String css) {
        this.css = css;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * css is left out of the text, so a new instance with id "1" gives AdResponse{id='1',
     * codeNo='null', plat=0, material='', url='', title=''}.
     */
    @Override
    public String toString() {
        return "AdResponse{" +
                "id='" + id + '\'' +
                ", codeNo='" + codeNo + '\'' +
                ", plat=" + plat +
                ", material='" + material + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
