/*
 * Handles a reply submit: validates through the view model, then calls its reply API when online,
 * otherwise shows a no-internet alert.
 */
package com.torrimex.smartpm.modules.note.reply_note

import android.content.Context
import com.torrimex.smartpm.R
import com.torrimex.smartpm.utils.isNetworkAvailable

internal class ReplyNoteSubmit(private val replyNoteVM: ReplyNoteVM, private val context: Context) :
    Function0<Unit> {

    override fun invoke() {
        // When validation fails, nothing further happens in this method.
        if (replyNoteVM.checkValidations()) {
            if (isNetworkAvailable(context)){
                replyNoteVM.replyNoteApi()
            }
            else{
                replyNoteVM.alert(R.string.no_internet)
            }
        }
    }

}
