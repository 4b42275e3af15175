package com.ib.qezyplay.Settings;

import com.ib.qezyplay.Subscription.Subscription1;

/**
 * My Account's subscription page: the same screen as the subscription tab.
 */
public class MySubscription extends Subscription1 {
}
