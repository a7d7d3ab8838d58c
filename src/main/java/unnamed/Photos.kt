/*
 * Holds one attachment record tied to an event, with its size, deletion flag and timestamps, all
 * as nullable strings.
 */
package unnamed

data class Photos(
                        val id:String?,
                        val event_id:String?,
                        val attachment:String?,
                        val file_size:String?,
                        val is_deleted:String?,
                        val created_at:String?,
                        val updated_at:String?,
)
