package com.calridex.yigong.message.event;

/**
 * Posted by the error row of the notice list; asks the list to load again.
 */
public class MessageEvent {
}
