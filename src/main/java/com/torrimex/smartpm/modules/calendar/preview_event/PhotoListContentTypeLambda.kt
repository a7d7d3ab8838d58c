package com.torrimex.smartpm.modules.calendar.preview_event

// Photo items carry no content type
internal class PhotoListContentTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // Out-of-range index still throws here; the result is always null.
        this.items.get(index)
        return null
    }
}
