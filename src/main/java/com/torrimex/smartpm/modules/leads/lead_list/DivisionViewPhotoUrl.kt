package com.torrimex.smartpm.modules.leads.lead_list

import com.torrimex.smartpm.BuildConfig

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.utils.securedGlideUrl

/**
 * Rebuilt on every call, so it follows the current default division.
 */
class DivisionViewPhotoUrl(
    private val baseViewModel: BaseViewModel,
) : () -> Any? {
    override fun invoke() =
        securedGlideUrl(
            BuildConfig.COMPANY_PHOTO_BASE_URL + baseViewModel.defDivision.value.settings_url,
            baseViewModel.user.token,
            baseViewModel.user.company_code
        )
}
