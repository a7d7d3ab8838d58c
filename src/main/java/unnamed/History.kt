/*
 * Holds one change entry as nullable strings, including the values before and after the change.
 */
package unnamed

data class History(
      val id:String?,
      val calendar_id:String?,
      val type:String?,
      val user_id:String?,
      val before_change:String?,
      val after_change:String?,
      val is_deleted:String?,
      val date_time:String?,
      val user_name:String?,
      val type_of_record: String?
)
