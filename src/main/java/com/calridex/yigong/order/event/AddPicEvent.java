package com.calridex.yigong.order.event;

/**
 * The add-picture tile of the after-sale application was tapped.
 */
public class AddPicEvent {
}
