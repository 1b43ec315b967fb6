/*
 * Marker event with no payload; MeFragment reacts to it by opening the photo album to pick a head
 * picture.
 */
package com.calridex.yigong.me.event;

/**
 * 要修改头像
 */
public class PicChangeEvent {
    public PicChangeEvent() {
    }
}
