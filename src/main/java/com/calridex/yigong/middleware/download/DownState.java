package com.calridex.yigong.middleware.download;

/**
 * State of a DownInfo: START (queued), DOWN (streaming), PAUSE, STOP, ERROR, FINISH.
 */
public enum DownState {
    START,
    DOWN,
    PAUSE,
    STOP,
    ERROR,
    FINISH
}
