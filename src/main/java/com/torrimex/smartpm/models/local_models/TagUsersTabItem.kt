/*
 * Groups a tab title and composable screen with two TagUser lists: a snapshot list held in a state
 * flow, and a separate plain ArrayList.
 */
package com.torrimex.smartpm.models.local_models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torrimex.smartpm.models.sub_models.TagUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * By default usersList is the same flow as _usersList, exposed read-only, so collectors see
 * updates made through _usersList.
 */
data class TagUsersTabItem(
    val title:String = "",
    val screen: @Composable () -> Unit,
    val _usersList:MutableStateFlow<SnapshotStateList<TagUser>> = MutableStateFlow(mutableStateListOf()),
    val usersList:StateFlow<SnapshotStateList<TagUser>> = _usersList,
    val mainList:ArrayList<TagUser> = ArrayList()
)
