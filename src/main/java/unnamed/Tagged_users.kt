/*
 * Holds one tagged user linked to a calendar entry, all fields nullable.
 */
package unnamed

data class Tagged_users(
    val id:String?,
    val username:String?,
    val name:String?,
    val calendar_id:String?
)
