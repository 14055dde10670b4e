/*
 * Lists the terms from TermListViewModel. Tapping a term opens SettingsTermActivity with that Term
 * attached as a Serializable extra under SettingsTermActivity.TERM. The list observer is
 * registered before the adapter is built. LiveData delivers only after the activity reaches
 * STARTED, and by then the adapter is set, so the first list is not lost. Error events show a
 * toast, and any other event is logged.
 */
package com.nornetec.livevideocall.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornetec.livevideocall.R
import com.nornetec.livevideocall.databinding.ActivityTermsBinding
import com.nornetec.livevideocall.log.AppLog
import com.nornetec.livevideocall.model.Term
import com.nornetec.livevideocall.utils.UIUtils
import com.nornetec.livevideocall.view.adapter.TermListAdapter
import com.nornetec.livevideocall.view.listener.AdapterClickListener
import com.nornetec.livevideocall.view.listener.ElementaryListener
import com.nornetec.livevideocall.viewmodel.TermListViewModel
import com.nornetec.livevideocall.viewmodel.event.ErrorEvent
import com.nornetec.livevideocall.viewmodel.event.ViewModelEvent

class SettingsTermListActivity : AppCompatActivity() {

    private lateinit var viewModel: TermListViewModel
    private var adapter: TermListAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TermListViewModel::class.java)
        // Each emitted list replaces the adapter's terms.
        viewModel.termList.observe(
            this,
            { viewModelList: List<Term> -> adapter?.updateTerms(viewModelList) }
        )
        val binding = DataBindingUtil.setContentView<ActivityTermsBinding>(
            this,
            R.layout.activity_terms
        )
        binding.listener = object : ElementaryListener {
            override fun onBackButtonPressed() {
                onBackPressed()
            }
        }
        // This observer is registered after setContentView, unlike the list observer, but both
        // start receiving only after onCreate returns.
        viewModel.viewModelEvent.observe(this, { event: ViewModelEvent? ->
            if (event is ErrorEvent) {
                UIUtils.makeToast(this, event.message)
            } else {
                AppLog.e(message = "unexpected event")
            }
        })
        adapter = TermListAdapter(object : AdapterClickListener {
            override fun onClick(term: Term) {
                val intent = Intent(this@SettingsTermListActivity, SettingsTermActivity::class.java)
                // setFlags overwrites any flags already on the intent. With CLEAR_TOP, an existing
                // SettingsTermActivity in the task is brought back rather than a second one being
                // stacked.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
                val bundle = Bundle()
                bundle.putSerializable(SettingsTermActivity.TERM, term)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        // findViewById returns null if the layout lacks term_list, and the list setup is then
        // skipped.
        termListView = findViewById(R.id.term_list)
        if (termListView != null) {
            termListView?.layoutManager = LinearLayoutManager(this)
        }
        termListView?.adapter = adapter
    }

    /**
     * Set only in onCreate.
     */
    private var termListView: RecyclerView? = null
}
