/*
 * Lists for the Moxy library the two presenter fields of `MapActivity` and how to fill them. For
 * each field, `providePresenter` builds a new presenter with no arguments, and `bind` casts it and
 * assigns it to the activity's `lateinit` property.
 */
package com.mirevia.sushimarket.presentation.screens.map

import com.mirevia.sushimarket.presentation.screens.location.LocationPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MapActivity$$PresentersBinder` : PresenterBinder<MapActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MapActivity>> {
        // Location first, then map, matching the activity's use of both in `onCreate`.
        return mutableListOf(
            LocationPresenterBinder(),
            MapPresenterBinder()
        )
    }

    inner class LocationPresenterBinder : PresenterField<MapActivity>(
        "locationPresenter",
        null,
        LocationPresenter::class.java
    ) {
        override fun bind(target: MapActivity, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of another type.
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegated: MapActivity): MvpPresenter<*> {
            // Takes no input from the activity; the activity later calls `ingest` on it.
            return LocationPresenter()
        }
    }

    inner class MapPresenterBinder : PresenterField<MapActivity>(
        "mapPresenter",
        null,
        MapPresenter::class.java
    ) {
        override fun bind(target: MapActivity, presenter: MvpPresenter<*>) {
            target.mapPresenter = presenter as MapPresenter
        }

        override fun providePresenter(delegated: MapActivity): MvpPresenter<*> {
            // Created without arguments, so the presenter gets its input later through `setData`
            // on the presenter.
            return MapPresenter()
        }
    }
}
