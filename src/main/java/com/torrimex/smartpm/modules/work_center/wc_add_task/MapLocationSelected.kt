/*
 * Stores a tapped map point as the view model's selected location, unnamed.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import com.google.android.gms.maps.model.LatLng

internal class MapLocationSelected(
  private val vm: WcAddTaskVM
) : Function1<LatLng, Unit> {
  override operator fun invoke(location: LatLng) {
    vm.selectedLocation.value = Pair("", location)
  }
}
