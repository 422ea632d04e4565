/*
 * Holds one month's group of messages for a media listing: the month number, the messages in it
 * and a time in milliseconds, set and read through plain accessors with no checks.
 */
package com.qualatec.im.mediamodule.model;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/**
 * 照片分组集合
 */
public class MediaBean {
      /**
       * 月
       */
      private int month;
      /**
       * 当前月所有图片路径集合
       */
      private ArrayList<Message> paths;
      /**
       * 时间 毫秒值
       */
      private long time;

      public int getMonth() {
            return month;
      }

      public ArrayList<Message> getPaths() {
            return paths;
      }

      public long getTime() {
            return time;
      }

      public void setMonth(int month) {
            this.month = month;
      }

      /**
       * Keeps the given list itself, so later changes by the caller show here.
       */
      public void setPaths(ArrayList<Message> paths) {
            this.paths = paths;
      }

      public void setTime(long time) {
            this.time = time;
      }
}
