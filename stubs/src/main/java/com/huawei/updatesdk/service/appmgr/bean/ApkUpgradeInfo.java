// Stand-in for com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo (HMS update SDK, not
// served): the description of an available update.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
