package com.welsalia.modulecommon.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The Context / Activity of an owner: a Fragment (its host activity) or an Activity. */
object LifecycleContextUtil {

    fun getContext(owner: Any): Context = if (owner is Fragment) owner.requireContext() else owner as Context

    fun getActivity(owner: Any): FragmentActivity =
        if (owner is Fragment) owner.requireActivity() else owner as FragmentActivity
}
