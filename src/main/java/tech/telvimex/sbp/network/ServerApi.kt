/*
 * Retrofit interface with one suspend GET of c2bmembers.json, resolved against the base URL and
 * decoded into MembersNetworkModel.
 */
package tech.telvimex.sbp.network

import retrofit2.http.GET

import tech.telvimex.sbp.model.MembersNetworkModel

internal interface ServerApi {
   @GET("c2bmembers.json")
    suspend fun getMembers(): MembersNetworkModel
}
