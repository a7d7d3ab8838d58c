/*
 * Gives a passed deep-link builder one fixed custom-scheme URI pattern.
 */
package com.torrimex.smartpm.navigation

import androidx.navigation.NavDeepLinkDslBuilder

object ArbitraryNestedDeepLink {
    operator fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = "myapp://arbitrary_nested"
    }
}
