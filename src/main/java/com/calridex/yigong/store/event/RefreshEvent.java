/*
 * Carries no data; posting it makes each subscribed StoreProductFragment reload its list.
 */
package com.calridex.yigong.store.event;

public class RefreshEvent {
}
