// Stand-in for cloud.galvenor.galvenor_huawei.GalvenorHuawei (the marketing SDK's HMS push module,
// not served): the push service provider object the app names; it holds nothing here.
package cloud.galvenor.galvenor_huawei

object GalvenorHuawei
