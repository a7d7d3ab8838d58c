/*
 * Backs a screen for picking users, roles and teams to tag, with one tab for each.
 * afterArgsReceived loads the stored User, watches connectivity so the current tab can be fetched
 * from the API, and starts three Room collectors. getUsersApi writes each response into Room, so
 * fetched rows reach the tabs only through those collectors. Each tab keeps mainList, its full set
 * of rows, and _usersList, the rows left after the search filter. Ticks are copied between lists
 * by value in refreshMainList and getFilteredSelectionList, and selectUsers gathers the ticked
 * rows from all tabs into selectedList before navigating up.
 */
package com.torrimex.smartpm.modules.users

import android.app.Application
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.TagUsersTabItem
import com.torrimex.smartpm.models.response_models.TagListResponse
import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

@HiltViewModel
class TagUsersVM @Inject constructor(
    application: Application, savedStateHandle: SavedStateHandle,
    val appDatabase: AppDatabase, val repository: Repository,
    val dataStoreUtil: DataStoreUtil,
    val connectivityObserver: ConnectivityObserver
) :
    BaseViewModel(application, savedStateHandle, dataStoreUtil) {
    /**
     * Index into tabRowItems of the tab on screen; it is read when connectivity returns, so the
     * refetch targets that tab.
     */
    var currentTab = MutableStateFlow(0)
    /**
     * The position of each item matters: indexes 0, 1 and 2 are what getUsersApi, onResponse and
     * the Room collectors use to choose the endpoint, the response field and the tag type.
     */
    val tabRowItems =
        listOf(
            TagUsersTabItem(title = "Users", screen = { TabScreen(this@TagUsersVM, 0) }),
            TagUsersTabItem(title = "Roles", screen = { TabScreen(this@TagUsersVM, 1) }),
            TagUsersTabItem(title = "Teams", screen = { TabScreen(this@TagUsersVM, 2) })
        )
    /**
     * Filled only by selectUsers; getFilteredSelectionList reads it so that earlier ticks survive
     * fresh data.
     */
    var selectedList = ArrayList<TagUser>()

    init {
        title.value = "Tag Users"
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    override fun afterArgsReceived() {
        // If no User is stored, user stays unset and no connectivity watch starts, so nothing is
        // fetched; the Room collectors below run either way.
        dataStoreUtil.readObject(
            DataStoreKeys.USER_DATA,
            User::class.java
        ) { item: User? ->
            if (item != null) {
                user = item
                viewModelScope.launch {
                    // Each Available emission refetches the tab in currentTab, so regaining the
                    // network refreshes that tab; the collection lasts as long as viewModelScope.
                    connectivityObserver.observe().collect {
                        when (it) {
                            ConnectivityObserver.Status.Available -> {
                                internetAvailable.value = true
                                if (internetAvailable.value)
                                    getUsersApi(index = currentTab.value)
                            }
                            else -> {
                                internetAvailable.value = false
                            }
                        }
                    }
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission replaces both lists of tab 0, with kept ticks restored first, and the
            // edits run on Main. An error in the query is logged and ends this collector, so tab 0
            // stops updating.
            appDatabase.tagUsersDao().getTagUsersByType("user").catch {
                Log.e("GetTaggedUsersExp", it.toString())
            }.collect {
                withContext(Dispatchers.Main) {
                    val filteredList: List<TagUser> = getFilteredSelectionList(it)
                    tabRowItems.get(0)._usersList.value.clear()
                    tabRowItems.get(0)._usersList.value.addAll(filteredList)
                    tabRowItems.get(0).mainList.clear()
                    tabRowItems.get(0).mainList.addAll(filteredList)
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Works the same way as the users collector, for tab 1 and type role.
            appDatabase.tagUsersDao().getTagUsersByType("role").catch {
                Log.e("GetTaggedUsersExp", it.toString())
            }.collect {
                withContext(Dispatchers.Main) {
                    val filteredList: List<TagUser> = getFilteredSelectionList(it)
                    tabRowItems.get(1)._usersList.value.clear()
                    tabRowItems.get(1)._usersList.value.addAll(filteredList)
                    tabRowItems.get(1).mainList.clear()
                    tabRowItems.get(1).mainList.addAll(filteredList)
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Works the same way as the users collector, for tab 2 and type team.
            appDatabase.tagUsersDao().getTagUsersByType("team").catch {
                Log.e("GetTaggedUsersExp", it.toString())
            }.collect {
                withContext(Dispatchers.Main) {
                    val filteredList: List<TagUser> = getFilteredSelectionList(it)
                    tabRowItems.get(2)._usersList.value.clear()
                    tabRowItems.get(2)._usersList.value.addAll(filteredList)
                    tabRowItems.get(2).mainList.clear()
                    tabRowItems.get(2).mainList.addAll(filteredList)
                }
            }
        }
    }

    // Carries the selection state of already selected users over to the fresh list
    fun getFilteredSelectionList(list: List<TagUser>): List<TagUser> {
        // Marks each fresh item with the selection of the entry in selectedList, or of the item
        // already on a tab, that has the same value: a write to the table (another tab's fetch)
        // re-emits every tab, and the ticks made there stay. Items are changed in place.
        val shown = tabRowItems.flatMap { it.mainList }
        // The loop checks selectedList first and the tab rows after it, so the last match wins: if
        // selectedList has value 7 ticked but a tab now shows 7 unticked, the item ends unticked.
        return list.map { item ->
            (selectedList + shown).forEach {
                if (it.value == item.value) item.is_selected = it.is_selected
            }
            item
        }
    }

    fun getUsersApi(index: Int) {
        repository.makeCall(object : ApiProcessor<Response<TagListResponse>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<TagListResponse> {
                // Year is the only param, taken from the device clock when the request is sent.
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val params: MutableMap<String, String> = mutableMapOf()
                params["year"] = year.toString()
                // The spinner shows only when the tab has no rows, so refreshing a filled tab
                // keeps its rows on screen without a loader.
                if (tabRowItems[index]._usersList.value.isEmpty())
                    emitProgress(true)
                val headers = mutableMapOf<String, String>()
                // A missing token or company code is sent as an empty header value rather than
                // being left out.
                headers["authorization"] = user.token ?: ""
                headers["Company-Code"] = user.company_code ?: ""
                return when (index) {
                    0 -> {
                        retrofitApi.getUsersApi(
                            postParams = params,
                            headerParams = headers
                        )
                    }
                    1 -> {
                        retrofitApi.getRolesApi(postParams = params, headerParams = headers)
                    }
                    2 -> {
                        retrofitApi.getTeamsApi(postParams = params, headerParams = headers)
                    }
                    else -> {
                        // An index outside 0..2 throws here, inside sendRequest.
                        throw Exception("Type Not Found")
                    }
                }
            }

            override fun onResponse(res: Response<TagListResponse>) {
                emitProgress(false)
                // A null body gives an empty list, which inserts nothing, so the tab keeps its
                // current rows.
                val list = when (index) {
                    0 -> {
                        res.body()?.users ?: ArrayList()
                    }
                    1 -> {
                        res.body()?.roles ?: ArrayList()
                    }
                    2 -> {
                        res.body()?.teams ?: ArrayList()
                    }
                    else -> {
                        throw Exception("Type Not Found")
                    }
                }
                // Rows are not put on the tabs here. Each content is written to Room, and its flow
                // then re-emits to the collector for that type in afterArgsReceived.
                viewModelScope.launch(Dispatchers.IO) {
                    list.map {
                        appDatabase.tagUsersDao()
                            .insertToRoomDatabase(it.content)
                    }
                }
            }

            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })
    }

    fun selectTab(index: Int) {
        currentTab.value = index
        // Clearing the search before filterList makes the new tab show every row whose title is
        // not null.
        searchText.value = ""
        filterList(index)
        // Every tab switch refetches that tab while online.
        if (internetAvailable.value) getUsersApi(index = index)
    }

    fun filterList(index: Int) {
        // Ticks made in the visible list are copied into mainList first; otherwise rebuilding
        // _usersList from mainList would drop them.
        refreshMainList(index)
        tabRowItems.get(index)._usersList.value.clear()
        tabRowItems.get(index)._usersList.value.addAll(
            tabRowItems.get(index).mainList.filter {
                // Case-insensitive substring match on title, and a row with a null title never
                // shows. For example, the search an keeps Anna and Dan.
                it.title?.lowercase()?.contains(searchText.value.lowercase()) ?: false
            }
        )
    }

    private fun refreshMainList(index: Int) {
        // Rows are matched by value, not identity, by comparing every visible row with every main
        // row.
        tabRowItems[index]._usersList.value.forEach { tagUser ->
            tabRowItems[index].mainList.forEach { mainUser ->
                if (tagUser.value == mainUser.value) mainUser.is_selected =
                    tagUser.is_selected
            }
        }
    }

    fun selectUsers() {
        // Rebuilt from scratch on each call, so rows unticked since the last call drop out of it.
        selectedList.clear()
        tabRowItems.forEachIndexed { i, item ->
            refreshMainList(i)
            selectedList.addAll(
                item.mainList.filter { user ->
                    user.is_selected.value
                })
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Only the key users_list is sent; selectedList itself stays in this ViewModel.
            setArgsChannel.send("users_list")
            navigationEventChannel.send(Screens.NavigateUp)
        }
    }
}
