/*
 * Adapts a nullable user callback: forwards non-null users to result and drops null.
 */
package com.torrimex.smartpm.base

import com.torrimex.smartpm.models.sub_models.User

internal class UserResultCallback(
    private val result: (User) -> Unit
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        user?.let { result(it) }
    }

}
