package com.mirevia.sushimarket.utils.push

import cloud.galvenor.galvenor_huawei.GalvenorHuawei

fun getGalvenorPushService() = GalvenorHuawei
