/*
 * Runs as a fragment that edits an address watermark property taken from the shared
 * PropertyEditViewModel, and also offers nearby places and liked addresses to pick from. The
 * property is parsed into a PropertyValueAddress, and the layout is bound to a separate copy so
 * that edits can be compared with the original. Save writes that copy back into the property,
 * records non-empty content as history through AddressViewModel, and returns the property as
 * "data" before finishing. Nearby places come from a single AMap location fix followed by a POI
 * search around it. Back presses go through a confirm dialog.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.activityIntentViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearchV2
import com.google.android.material.tabs.TabLayout
import com.norratix.praisethewatermarkcamera.BR
import com.ralveza.watermark.data.bean.TitleDescBean
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.databinding.WatermarkActivityAddressSelectBinding
import com.ralveza.watermark.util.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.OnItemClickListener
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtils

class AddressSelectActivity :
    BaseFragment<WatermarkActivityAddressSelectBinding>() {

    /**
     * Shared with the hosting activity, so the property edited here is the one the editor holds.
     */
    private val propertyEditViewModel: PropertyEditViewModel by activityIntentViewModel()

    val addressViewModel: AddressViewModel by viewModel()
    private var poiJob: Job? = null

    /**
     * Address as stored in the edited watermark property.
     */
    private val propertyValueAddressOriginal: LiveData<WatermarkProperty.PropertyValueAddress> by lazy {
        // Recomputed whenever watermarkProperty changes, including after save reassigns it.
        propertyEditViewModel.watermarkProperty.map(AddressParser)
    }

    /**
     * Copy edited on this page; compared with the original before leaving.
     */
    val propertyValueAddress: MutableLiveData<WatermarkProperty.PropertyValueAddress> by lazy {
        // copy() gives the page its own object, so notifyBinding's in-place edits leave the
        // original untouched for the back-press comparison.
        propertyValueAddressOriginal.map {
            // The cast holds because the lifecycle map extension returns a MediatorLiveData, which
            // is a MutableLiveData.
            it.copy()
        } as MutableLiveData<WatermarkProperty.PropertyValueAddress>
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        requireActivity().window.statusBarColor = Color.WHITE
        StatusBarUtils.setStatusBarDarkText(requireActivity())

        propertyValueAddressOriginal.observe(viewLifecycleOwner) {
            println("ddddd = $it")
        }

        mViewBinding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        mViewBinding.save.setOnClickListener {
            // Reassigning the value, not just mutating it, notifies watermarkProperty observers
            // and re-derives both address LiveData.
            propertyEditViewModel.watermarkProperty.value = propertyEditViewModel.watermarkProperty.value?.apply {
                setValueAsJson(propertyValueAddress)
            }
            // The address goes into the history, and the property back to the editor as "data".
            lifecycleScope.launch {
                // History is saved before setResult and finish, so the caller only gets the result
                // after this call returns. An empty or null content is skipped.
                propertyValueAddress.value?.content?.takeIf { it.isNotEmpty() }?.let { addressViewModel.saveAddressHistory(it) }
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("data", propertyEditViewModel.watermarkProperty.value))
                requireActivity().finish()
            }
        }

        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passes the tab index to the binding, which uses it to switch which part of the
                // layout is shown.
                mViewBinding.setTabPosition(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        mViewBinding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        mViewBinding.propertyValueAddress = propertyValueAddress
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // Each picked list item is applied to the edited copy through notifyBinding, so the bound
        // views refresh.
        mViewBinding.onItemClick = OnItemClickListener<TitleDescBean> { _, _, item ->
            notifyBinding(ApplyAddressTitle(this, item))
        }

        mViewBinding.lockCheck.setOnCheckedChangeListener { _, isChecked ->
            notifyBinding {
                // Stored on the edited copy, so it is saved with the rest of the address.
                lock = isChecked
            }
        }

        // The address field only opens the address input; it is not typed into directly.
        mViewBinding.include.editInput.inputType = InputType.TYPE_NULL
        // A null key listener and no focus leave only the click handler as a way to change the
        // text.
        mViewBinding.include.editInput.setKeyListener(null)
        mViewBinding.include.editInput.isFocusable = false
        mViewBinding.include.editInput.setOnClickListener {
            AddressInputActivity.start(this, ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    notifyBinding {
                        // Only an OK result changes anything, and a missing "address" extra keeps
                        // the current content.
                        content = result.data?.getStringExtra("address") ?: content
                    }
                }
            })
        }

        mViewBinding.addressVm = addressViewModel
        // Extra binding variables keyed by BR id. The collect callback toggles a liked address by
        // checking whether the item is already in likeList.
        mViewBinding.extendBindingData = mapOf(
            BR.onItemDeleteClick to { item: TitleDescBean ->
                addressViewModel.deleteAddress(item.title)
            },
            BR.onItemCollectClick to { item: TitleDescBean ->
                if (addressViewModel.likeList.value!!.contains(item)) {
                    addressViewModel.unlikeAddress(item.title)
                } else {
                    addressViewModel.likeAddress(item.title)
                }
            },
            BR.collectLiveList to addressViewModel.likeList
        )

        // The like box mirrors whether the typed text is a liked title. It is updated here on
        // typing and below when likeTitles changes, so either side changing keeps it in step.
        mViewBinding.editText.doAfterTextChanged { editable ->
            mViewBinding.like.isChecked =
                addressViewModel.likeTitles.value?.contains(editable?.toString()) ?: false
        }

        addressViewModel.likeTitles.observe(viewLifecycleOwner) {
            mViewBinding.like.isChecked = it.contains(mViewBinding.editText.editableText.toString())
        }

        mViewBinding.like.setOnClickListener {
            val address = mViewBinding.editText.editableText.toString()
            // A null likeTitles value counts as not liked, so the click likes the address.
            if (addressViewModel.likeTitles.value?.contains(address) == true) {
                addressViewModel.unlikeAddress(address)
            } else {
                addressViewModel.likeAddress(address)
            }
        }

        // The liked list adapter is attached by data binding; wait until it exists.
        lifecycleScope.launch {
            // Polls every 50 ms until data binding has set an adapter, then submits only the first
            // likeList value. first() suspends until likeList holds a value.
            var adapter = mViewBinding.recyclerViewLike.adapter as? ListAdapter<TitleDescBean, *>
            while (adapter == null) {
                delay(50)
                adapter = mViewBinding.recyclerViewLike.adapter as? ListAdapter<TitleDescBean, *>
            }
            adapter.submitList(addressViewModel.likeList.asFlow().first())
        }

        // One search runs when the view is created. The update button repeats it using the current
        // input text.
        updatePoiList()

        mViewBinding.updateLocation.setOnClickListener {
            updatePoiList()
        }
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun onBackPressed(fromBar: Boolean): Boolean {
        return try {
            // Any exception from the dialog makes this return false. The dialog is given an
            // unchanged check that compares the original with the binding's copy using ==, and an
            // exit callback that returns false.
            showConfirmDialog(
                requireActivity(), {
                    propertyValueAddressOriginal.value == mViewBinding.propertyValueAddress?.value
                }, {
                    false
                },
                "修改的水印内容暂未保存，是否确认退出当前页面？"
            )
        } catch (e: Exception) {
            false
        }
    }

    fun notifyBinding(function: WatermarkProperty.PropertyValueAddress.() -> Unit) {
        // apply edits the current object in place and re-sets it to notify observers. If there is
        // no value yet, the function is not run and the value stays null.
        propertyValueAddress.value = propertyValueAddress.value?.apply(function)
    }

    fun showConfirmDialog(
        activity: FragmentActivity,
        isUnchanged: () -> Boolean,
        onExit: () -> Boolean,
        message: String
    ): Boolean {
        return DialogUtil.confirmExit(activity, isUnchanged, onExit, message)
    }

    fun updatePoiList() {
        // A new search replaces the one still collecting, which releases its location client.
        poiJob?.cancel()
        // With isOnceLocation the flow emits one fix but stays open until this job is cancelled.
        // Cancelling it releases the location client.
        poiJob = lifecycleScope.launch {
            val poiFlow = this@AddressSelectActivity.locationFlow()
                .map { location ->
                    val query = PoiSearchV2.Query(mViewBinding.include.editInput.editableText.toString(), "", "")
                    query.pageSize = 10
                    val pois = query.let {
                        // The search call blocks, so it runs on the IO dispatcher. It is limited
                        // to 10 results within 100000 metres of the fix.
                        withContext(Dispatchers.IO) {
                            val search = PoiSearchV2(requireContext(), it)
                            search.setBound(
                                PoiSearchV2.SearchBound(LatLonPoint(location.latitude, location.longitude), 100000)
                            )
                            search.searchPOI().pois
                        }
                    }
                    pois.filterNotNull()
                        .filter { TextUtils.isEmpty(query.city) || query.city == it.cityName }
                        .map {
                            TitleDescBean(
                                cityName = it.cityName,
                                adName = it.adName,
                                title = it.title,
                                desc = if (TextUtils.isEmpty(it.snippet)) {
                                    // When the snippet is empty, the description joins district
                                    // and city. For example, adName "A" and cityName "B" give
                                    // "AB".
                                    it.adName + it.cityName
                                } else {
                                    it.snippet
                                }
                            )
                        }
                }
                .catch {
                    // Location or search errors are logged and end the flow, so the shown list
                    // keeps its previous value.
                    AppLogger.logError(it)
                }
            poiFlow.collect { list ->
                mViewBinding.setList(list)
            }
        }
    }

    companion object {
        /**
         * Emits the device location reported by the AMap location client.
         */
        fun Fragment.locationFlow(): Flow<AMapLocation> = callbackFlow {
            // The application context keeps the client from holding onto the activity.
            val client = AMapLocationClient(requireContext().applicationContext)
            client.setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
            client.setLocationListener { location ->
                trySend(location)
            }
            client.startLocation()
            // Runs when the collector cancels or completes, stopping location updates and
            // destroying the client.
            awaitClose {
                client.stopLocation()
                client.onDestroy()
            }
        }
    }
}
