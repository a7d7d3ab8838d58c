package com.torrimex.smartpm.modules.on_boarding.company_list

/**Collects the progress of the [CompanyListVM]*/
suspend fun collectProgress(
    companyListVM: CompanyListVM,
    progress: ((Boolean) -> Unit)?
) {
    // Suspends until the progress flow completes or the calling coroutine is cancelled.
    companyListVM.progress.collect(ProgressCollector(progress))
}
