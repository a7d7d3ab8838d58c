/*
 * Forwards each Boolean from the progress flow to the optional callback.
 */
package com.torrimex.smartpm.modules.users

suspend fun collectProgress(tagUsersVM: TagUsersVM, progress: ((Boolean) -> Unit)?) {
    tagUsersVM.progress.collect(
        ProgressCollector(progress)
    )
}
