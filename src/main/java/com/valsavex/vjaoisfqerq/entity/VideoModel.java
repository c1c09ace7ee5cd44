/*
 * Video entry with public string fields, filled either from a JSON array parsed by Gson or built
 * directly in code. getVideo opens an asset file, decodes its bytes as UTF-8 and hands the text to
 * arrayJson, which returns an empty list when the read fails. getVideos builds a fixed two-item
 * list without touching any file.
 */
package com.valsavex.vjaoisfqerq.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class VideoModel {

 

    public String author;



    public String postTime;

    public String times;

    public String type;



    public String title;


    public String img;

    public String duration;

    public String url;


    public VideoModel(String title,String img,String duration,String url){
        this.title = title;
        this.img = img;
        this.duration = duration;
        this.url = url;
    }

    public static List<VideoModel> arrayJson(String json) {

        Type listType = new TypeToken<ArrayList<VideoModel>>() {
        }.getType();
        // Gson fills fields by name, so JSON keys must match these field names. Fields absent from
        // the JSON, such as author when it is missing, stay null.
        return new Gson().fromJson(json, listType);
    }

    public static List<VideoModel>  getVideo(Context context,String path){
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            //读取内容存储到buffer字节数组中
            is.read(buffer);
            is.close();
            //把字节数组转化成字符串
            String text = new String(buffer, Charset.forName("UTF-8"));

            return arrayJson(text);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from open or read is printed, and the caller gets an empty list
            // instead of an exception.
            return new ArrayList<>();
        }
    }


    public static List<VideoModel> getVideos(){
      List<VideoModel> list = new ArrayList<>();

      VideoModel first = new VideoModel(
              "",
              "",
              "",
              "");
      VideoModel second = new VideoModel(
              "",
              "",
              "",
              "");
      list.add(first);
      list.add(second);
      return list;
    };


}
