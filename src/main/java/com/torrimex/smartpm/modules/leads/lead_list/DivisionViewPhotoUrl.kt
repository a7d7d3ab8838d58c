package com.torrimex.smartpm.modules.leads.lead_list

import com.torrimex.smartpm.BuildConfig

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.utils.securedGlideUrl

/**
 * Rebuilt on every call, so it follows the current default division. Throws if that value is not a
 * DivisionId, including null.
 */
class DivisionViewPhotoUrl(
    private val baseViewModel: BaseViewModel,
) : () -> Any? {
    override fun invoke() =
        securedGlideUrl(
            BuildConfig.COMPANY_PHOTO_BASE_URL + (baseViewModel.defDivision.value as DivisionId).settings_url,
            baseViewModel.user.token,
            baseViewModel.user.company_code
        )
}
