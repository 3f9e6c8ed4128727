package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.QMUITopBar
import com.welsalia.base.util.IntentStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * A page: its binding B is inflated from the type argument, under a title bar when [showTitleBar].
 * The title bar's back arrow asks [onBackPressed] first, then closes the host; the system back asks it first,
 * then goes on to the activity's own back handling.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var mViewBinding: B

    var mTopBar: QMUITopBar? = null

    val ahzyLifeCycleScope by lazy { AhzyLifeCycleScope(this) }

    open fun showTitleBar(): Boolean = true

    open fun isImmersive(): Boolean = true

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    /** True when the page handled the back press itself. */
    open fun onBackPressed(fromBar: Boolean): Boolean = false

    /** Opens this page's class in FragmentAttachActivity. */
    fun open(activity: FragmentActivity) {
        IntentStarter(activity).startFragment(javaClass)
    }

    /** The page's binding; by default the one its binding type argument names. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(javaClass, inflater, container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = createBinding(inflater, container)
        if (!showTitleBar()) return mViewBinding.root
        val topBar = QMUITopBar(requireContext())
        topBar.addLeftBackImageButton().setOnClickListener { if (!onBackPressed(true)) requireActivity().finish() }
        mTopBar = topBar
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(topBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(mViewBinding.root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed(false)) return
                // Not handled: the activity's own back handling runs (pops its back stack, else finishes).
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
        initView(view, savedInstanceState)
    }
}

/** Runs blocks on the main thread while its owner lives. */
class AhzyLifeCycleScope(private val owner: LifecycleOwner) {
    fun postMain(block: () -> Unit) {
        owner.lifecycleScope.launch(Dispatchers.Main) { block() }
    }
}

/** Inflates the ViewDataBinding named by the first binding type argument of [owner]'s class hierarchy. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewDataBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): B {
    var type: java.lang.reflect.Type? = owner.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            val cls = type.actualTypeArguments.firstOrNull { it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) }
            if (cls != null) {
                return (cls as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false) as B
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    error("${owner.name} names no binding class")
}
