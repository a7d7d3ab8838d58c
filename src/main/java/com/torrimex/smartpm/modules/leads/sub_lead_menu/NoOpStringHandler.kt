/*
 * Shared singleton for callers that need a (String) -> Unit but ignore the text.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

/** No-op string handler. */
internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
