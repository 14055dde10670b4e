package com.nornetec.livevideocall.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.view.adapter.CountriesAdapter
import com.nornetec.livevideocall.viewmodel.dialog.LocationDialogViewModel

/**
 * Lists the countries with the filter's location checked. A tap saves that country as the
 * location and closes the dialog.
 */
class LocationDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = ViewModelProvider(this).get(LocationDialogViewModel::class.java)
        val countries = resources.getStringArray(R.array.countries).toList()
        val adapter = CountriesAdapter(requireContext(), R.layout.item_country, countries)
        adapter.setSelected(viewModel.getLocation())

        // The layout is the list alone.
        val list = inflater.inflate(R.layout.dialog_location, container, false) as ListView
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            viewModel.setLocation(countries[position])
            dismiss()
        }
        return list
    }
}
