/*
 * Persistent record mapped to a table by LitePal through LitePalSupport, with plain accessors for
 * its fields. ArticleFragment loads, lists and deletes these records by id and sums the jg text as
 * a number. The one computed method, getDaysUntil, measures whole days from this record's date to
 * another record's date.
 */
package com.valsavex.vjaoisfqerq.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.LitePalSupport;

public class Log1Model extends LitePalSupport implements Serializable {
    /**
     * Row key. ArticleFragment passes it to LitePal.delete to remove the row.
     */
    private long id;
    private String title;
    private String img;
    private int type;
    /**
     * Amount kept as text. ArticleFragment parses it with Double.parseDouble and skips null, empty
     * or unparseable values when totalling.
     */
    private String jg;
    /**
     * May be null. Both getDaysUntil and ArticleFragment's averages fall back to 0 when a date is
     * missing.
     */
    private Date date;
    private String weather;
    private String bz;
    private String content;

    public String getBz() {
        return bz;
    }

    public String getContent() {
        return content;
    }

    public Date getDate() {
        return date;
    }

    /**
     * 计算两个日期之间的天数差
     * 
     * @param other 另一个记录
     * @return 两个日期之间的天数差，如果任一日期为null则返回0
     */
    public long getDaysUntil(Log1Model other) {
        if (this.date == null || other.date == null) {
            return 0;
        }
        
        // Positive when other is later. For example, other three days after this gives 259,200,000
        // ms.
        long diffInMillis = other.date.getTime() - this.date.getTime();
        // TimeUnit.convert truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        return TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS);
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
    public String getJg() {
        return jg;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getWeather() {
        return weather;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJg(String price) {
        this.jg = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

}
