/*
 * Pushes each edited reply text into the view model's reply value, replacing the previous one.
 */
package com.torrimex.smartpm.modules.note.reply_note

internal class ReplyTextChanged(private val replyNoteVM: ReplyNoteVM): Function1<String, Unit> {

    override fun invoke(replyText: String) {
        replyNoteVM.reply.value = replyText
    }
}
