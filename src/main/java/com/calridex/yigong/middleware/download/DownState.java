package com.calridex.yigong.middleware.download;

/**
 * State of a DownInfo: START (queued), DOWN (streaming), ERROR, FINISH.
 */
public enum DownState {
    START,
    DOWN,
    ERROR,
    FINISH
}
