package com.torrimex.smartpm.utils

import android.content.Context
import coil.request.ImageRequest
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Rewrite a `.../assets/...` URL to
 * `.../api/assets/...` (idempotent - a URL already containing
 * `/api/assets/` is left alone).
 */
fun securedAssetUrl(webUrl: String): String =
    if (webUrl.contains("/api/assets/")) webUrl
    else webUrl.replaceFirst("/assets/", "/api/assets/")

/**
 * Glide [GlideUrl] carrying the `Authorization` + `Company-Code`
 * headers for the rewritten asset URL.
 */
fun securedGlideUrl(webUrl: String, token: String?, companyCode: String?): GlideUrl =
    GlideUrl(
        securedAssetUrl(webUrl),
        LazyHeaders.Builder()
            .addHeader("Authorization", token.orEmpty())
            .addHeader("Company-Code", companyCode.orEmpty())
            .build()
    )

/**
 * Passes any String starting with `http` through [securedGlideUrl];
 * anything else is returned unchanged.
 */
fun securedImageModel(model: Any?, token: String?, companyCode: String?): Any? =
    if (model is String && model.startsWith("http")) securedGlideUrl(model, token, companyCode)
    else model

/**
 * Coil [ImageRequest] equivalent of [securedGlideUrl].
 */
fun securedImageRequest(context: Context, webUrl: String, token: String?, companyCode: String?): ImageRequest =
    ImageRequest.Builder(context)
        .data(securedAssetUrl(webUrl))
        .addHeader("Authorization", token.orEmpty())
        .addHeader("Company-Code", companyCode.orEmpty())
        .build()
