package com.calridex.yigong.message.event;

/**
 * Posted by the back arrow in the notice list's top row; closes the notice screen.
 */
public class MessageActivityCloseEvent {
}
