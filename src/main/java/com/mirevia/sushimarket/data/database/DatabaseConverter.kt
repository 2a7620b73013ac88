/*
 * Room type converters that turn column values to and from text: string lists become one
 * semicolon-joined string, dates go through the shared DateTimeFormatter server format, and
 * modifier and group-modifier lists are stored as Gson JSON. Each from/to pair is meant to reverse
 * the other when reading a column back.
 */
package com.mirevia.sushimarket.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirevia.sushimarket.data.model.entities.GroupModifiersEntity
import com.mirevia.sushimarket.data.model.entities.ModifierEntity
import com.mirevia.sushimarket.utils.DateTimeFormatter
import java.util.Date

private const val SEPARATOR = ";"

class DatabaseConverter {
    val gson = Gson()

    @TypeConverter
    fun fromStringList(list: List<String>): String {
        return list.joinToString(separator = SEPARATOR)
    }

    @TypeConverter
    fun toStringList(data: String): List<String> {
        // Empty pieces are dropped, so "a;;b" reads as [a, b]. An empty column splits to [""],
        // which is filtered to an empty list, so an empty list reads back empty.
        return data.split(SEPARATOR).filter { it.isNotEmpty() }
    }

    @TypeConverter
    fun fromDate(date: Date?): String? {
        return with(DateTimeFormatter) { date.formatFromServer() }
    }

    @TypeConverter
    fun toDate(date: String): Date? {
        return with(DateTimeFormatter) { date.parseFromServer() }
    }

    @TypeConverter
    fun fromModifierList(list: List<ModifierEntity>): String = gson.toJson(list)

    @TypeConverter
    fun toModifierList(json: String): List<ModifierEntity> {
        // The TypeToken keeps the generic element type, so Gson builds ModifierEntity objects
        // instead of untyped maps.
        val itemsType = object : TypeToken<List<ModifierEntity>>() {}.type
        return gson.fromJson(json, itemsType)
    }

    @TypeConverter
    fun fromGroupModifiersList(list: List<GroupModifiersEntity>): String = gson.toJson(list)

    @TypeConverter
    fun toGroupModifiersList(json: String): List<GroupModifiersEntity> {
        val itemsType = object : TypeToken<List<GroupModifiersEntity>>() {}.type
        return gson.fromJson(json, itemsType)
    }
}
