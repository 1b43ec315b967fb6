package com.calridex.yigong.middleware.entity.me;

/** The workshop address of a technician (WorkInfo.workspaceAddress): the same JSON as a residence. */
public class WorkAddressInfo extends ResidenceInfo {
}
