/*
 * Shows a form for adding a payment card with its billing address, backed by
 * AddCreditCardViewModel, which holds every entered value and selection. onViewCreated binds each
 * text input to its model field, wires up the expiry date picker and the save button, and then
 * observes two loaders. When the country list finishes loading, setupCountries fills the country
 * spinner and calls setupStates, which shows the state spinner only for countries with
 * subdivisions. The selected country, state and expiry date are read back from the model each time
 * the view is built, so a rebuilt view shows the earlier choices. After a save, Success navigates
 * back to the card chooser and Error shows a warning banner.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards.add

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.belrelia.sdk.core.models.AXSCountry
import com.belrelia.sdk.core.models.AXSState
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.registerRequestFocusOnError
import com.belrelia.sdk.ui.base.utils.ext.setOnCompoundDrawableClickListener
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSMonthYearPickerDialog
import com.google.android.material.textfield.TextInputLayout

class AddCreditCardFragment : BaseFragment() {

	/**
	 * Lazy, so the view model is fetched on first use and the same instance serves every call in
	 * this fragment.
	 */
	private val model by lazy { getViewModel(AddCreditCardViewModel::class, null) }

	init {
		// Set at construction; every id looked up later in this class belongs to the layout given
		// here.
		configureFragment {
			setTitle(R.string.axs_add_credit_card_title)
			setToolbarVisible(true)
			setBotBarVisible(false)
			setLayout(R.layout.axs_sell_add_card_fragment)
			setHomeIcon(R.drawable.axs_ic_toolbar_back)
		}
	}

	/**
	 * Runs only from the countries observer, after loading has finished with non-null data. The
	 * three lambdas build the placeholder shown when nothing is selected, the view for the
	 * selected item, and the dropdown row holder.
	 */
	private fun setupCountries(countries: List<AXSCountry>) {

		requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardCountrySpinner)
				.setUpSpinner(countries,
						{ vg ->
							context!!.inflate(R.layout.axs_template_spinner_list_item_no_selection, vg, false)
									.apply {
										// An empty list shows the "no countries" text instead of
										// the prompt, so the spinner never appears blank.
										findViewById<TextView>(R.id.axsListItemNoSelection).text =
												getString(
														if (countries.isNotEmpty()) R.string.axs_add_credit_card_select_country
														else R.string.axs_add_credit_card_no_countries)
									}
						},
						{ vg, item ->
							context!!.inflate(R.layout.axs_template_spinner_list_item_selected, vg, false)
									.apply { findViewById<TextView>(R.id.axsListItemSelectedTitle).text = item.name }
						},
						{ vg ->
							SimpleViewHolder<AXSCountry>(R.layout.axs_template_spinner_list_item_dropdown, vg)
							{ item ->
								containerView.findViewById<TextView>(R.id.axsListItemDropdownTitle).text = item.name
							}
						})

		// On a new country, the model is updated first and the state spinner is reset to -1 before
		// its list is rebuilt, so no state from the previous country stays on screen.
		requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardCountrySpinner)
				.setOnSelectionChangedListener { item, _ ->
					(item as AXSCountry)
							.also { model.selectCountry(it) }
							.apply {
								requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardStateSpinner).setSelection(-1)
								setupStates(this)
							}
				}

		// Restores the choice kept in the model. If none is stored, or indexOf cannot find the
		// stored country in this list and returns -1, the spinner is left with no selection.
		val currentCountry = model.selectedCountry.value
		requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardCountrySpinner)
				.setSelection(currentCountry?.let { countries.indexOf(it) } ?: -1)
		// Called here as well so the state group matches the restored country, or is hidden when
		// no country is selected.
		setupStates(currentCountry)
	}

	private fun setupStates(country: AXSCountry?) {

		// The state group is shown only for a non-null country whose hasSubDivisions is true.
		// Otherwise it is hidden by the else branch below.
		if (country != null && country.hasSubDivisions) {
			country.states.also { states ->

				requireView().findViewById<LinearLayout>(R.id.axsAddCreditCardStateGroup).makeVisible()
				requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardStateSpinner)
						.setUpSpinner(states,
								{ vg ->
									context!!.inflate(R.layout.axs_template_spinner_list_item_no_selection, vg, false)
											.apply {
												findViewById<TextView>(R.id.axsListItemNoSelection).text =
														getString(
																if (states.isNotEmpty()) R.string.axs_add_credit_card_select_state
																else R.string.axs_add_credit_card_no_state)
											}
								},
								{ vg, item ->
									context!!.inflate(R.layout.axs_template_spinner_list_item_selected, vg, false)
											.apply { findViewById<TextView>(R.id.axsListItemSelectedTitle).text = item.name }
								},
								{ vg ->
									SimpleViewHolder<AXSState>(R.layout.axs_template_spinner_list_item_dropdown, vg)
									{ item ->
										containerView.findViewById<TextView>(R.id.axsListItemDropdownTitle).text = item.name
									}
								})

				// Stores the picked state only; the state is not checked against the selected
				// country here.
				requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardStateSpinner)
						.setOnSelectionChangedListener { item, _ ->
							(item as AXSState)
									.apply { model.selectState(this) }
						}

				// Restores a state only when the model holds one. If that state is not in this
				// country's list, indexOf gives -1.
				model.selectedState.value
						?.apply {
							requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardStateSpinner)
									.setSelection(states.indexOf(this))
						}
			}
		} else {
			requireView().findViewById<LinearLayout>(R.id.axsAddCreditCardStateGroup).makeGone()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Animates size changes in the content, such as the state group appearing or disappearing.
		requireView().findViewById<LinearLayout>(R.id.axsAddCreditCardContentRoot)
				.enableLayoutTransition(LayoutTransition.CHANGING)

		// Touching the scrolling content hides the soft keyboard.
		requireView().findViewById<ScrollView>(R.id.axsAddCreditCardContentGroup)
				.setOnTouchListener { v, _ -> v.hideKeyboard().so(false) }

		requireView().apply {
			val cardNumber = model.cardNumber
			val cardNumberTextInputLayout: TextInputLayout = findViewById(R.id.axsAddCreditCardNumber)
			val cardHolderName = model.nameOnCard
			val cardHolderNameTextInputLayout: TextInputLayout = findViewById(R.id.axsAddCreditCardNameOnCard)
			val cardVericationCode = model.securityCode
			val cardVericationCodeTextInputLayout: TextInputLayout = findViewById(R.id.axsAddCreditCardSecurityCode)
			val address1 = model.address1
			val address1TextInputLayout: TextInputLayout = findViewById(R.id.axsAddCreditCardAddress1)
			val address2 = model.address2
			val address2TextInputLayout: TextInputLayout = findViewById(R.id.axsAddCreditCardAddress2)
			val city = model.city
			val cityTextInputLayout: TextInputLayout = findViewById(R.id.axsAddCreditCardCity)
			val zipCode = model.zipCode
			val zipCodeTextInputLayout: TextInputLayout = findViewById(R.id.axsAddCreditCardZip)

			// Each model field is paired with its input layout. bind receives the mapper below,
			// which turns the field's error code into a message.
			arrayOf(
					cardNumber to cardNumberTextInputLayout,
					cardHolderName to cardHolderNameTextInputLayout,
					cardVericationCode to cardVericationCodeTextInputLayout,
					address1 to address1TextInputLayout,
					address2 to address2TextInputLayout,
					city to cityTextInputLayout,
					zipCode to zipCodeTextInputLayout
			).forEach { (field, editText) ->
				// Maps validation error codes to their messages
				field.bind(this@AddCreditCardFragment, editText) { error ->
					when (error) {
						// All seven fields share this mapper. Code 1 means the field is empty.
						1 -> getString(R.string.axs_add_credit_card_field_validation_error_empty)
						// 15 and 16 fill the minimum and maximum in the length-interval message.
						2 -> getString(R.string.axs_add_credit_card_field_validation_error_length_interval, 15, 16)
						// The same message with a range of 3 to 4. Any code not listed maps to
						// null.
						3 -> getString(R.string.axs_add_credit_card_field_validation_error_length_interval, 3, 4)
						4 -> getString(R.string.axs_add_credit_card_field_validation_error_expiration_date_format)
						5 -> getString(R.string.axs_add_credit_card_field_validation_error_zip_coder)
						else -> null
					}
				}
			}

			// Formats a month and year with the string pattern. The label and the picker callback
			// both use it, so they show the same text.
			val expirationDateName = { month: Int, year: Int -> getString(R.string.axs_add_credit_card_field_expiration_date_pattern, month, year) }

			findViewById<TextView>(R.id.axsAddCreditCardExpirationDate)
					.apply {
						// Shows the stored expiry date when the model has one, or the placeholder
						// text otherwise.
						text = model.expirationDate.value
								?.let { expirationDate ->
									expirationDateName(expirationDate.month, expirationDate.year)
								}
								?.also { name -> text = name }
								?: getString(R.string.axs_add_credit_card_field_expiration_date)
					}

			// A tap on the security code field's compound drawable opens the security code help
			// screen.
			cardVericationCodeTextInputLayout.editText
					?.setOnCompoundDrawableClickListener { _, _ ->
						getNavController().navigate(R.id.action_axs_add_credit_card_to_security_code_help)
					}

			// The outcome of addCard arrives through the addCreditCardLoader observer below.
			findViewById<Button>(R.id.axsAddCreditCardSaveBtn).setOnClickListener { model.addCard() }

			// The dialog opens on the stored month and year, or with nulls when none is set. On
			// confirm it updates the label directly and writes the model, because this fragment
			// has no observer on expirationDate.
			val showDatePicker = {
				AXSMonthYearPickerDialog(
						this@AddCreditCardFragment.context!!,
						model.expirationDate.value?.month,
						model.expirationDate.value?.year,
						{ month, year ->
							findViewById<TextView>(R.id.axsAddCreditCardExpirationDate)
									.apply { text = expirationDateName(month, year) }
							model.expirationDate.value = AddCreditCardViewModel.ExpirationDate(month, year)
						}
				).show()
			}

			// Focus opens the picker as well as a click does, so reaching the field by focus still
			// shows the dialog.
			findViewById<TextView>(R.id.axsAddCreditCardExpirationDate).setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showDatePicker.invoke() }
			findViewById<TextView>(R.id.axsAddCreditCardExpirationDate).setOnClickListener { showDatePicker.invoke() }

			// The save button stays disabled until the form reports that it is ready.
			model.inputForm.ready
					.observe(this@AddCreditCardFragment) { ready ->
						findViewById<Button>(R.id.axsAddCreditCardSaveBtn).isEnabled = ready
					}
			//requestFocusOnError
			model.inputForm.registerRequestFocusOnError(
					this@AddCreditCardFragment,
					arrayOf(
							cardNumberTextInputLayout,
							cardHolderNameTextInputLayout,
							cardVericationCodeTextInputLayout,
							address1TextInputLayout,
							address2TextInputLayout,
							cityTextInputLayout,
							zipCodeTextInputLayout
					).toList(),
					findViewById<ScrollView>(R.id.axsAddCreditCardContentGroup))
		}

		// While loading, the country and state groups are visible with their loaders. After
		// loading with data, the spinners replace the loaders. After loading with null data, both
		// groups are gone and a retry banner is shown.
		model.countries
				.observe(this@AddCreditCardFragment) { countries ->

					requireView().findViewById<FrameLayout>(R.id.axsAddCreditCardCountryGroup).makeVisibleOrGone(countries.isLoading || countries.data != null)
					requireView().findViewById<ProgressBar>(R.id.axsAddCreditCardCountryLoader).makeVisibleOrInvisible(countries.isLoading)
					requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardCountrySpinner).makeVisibleOrInvisible(!countries.isLoading && countries.data != null)
					requireView().findViewById<FrameLayout>(R.id.axsAddCreditCardStateDataGroup).makeVisibleOrGone(countries.isLoading || countries.data != null)
					requireView().findViewById<ProgressBar>(R.id.axsAddCreditCardStateLoader).makeVisibleOrInvisible(countries.isLoading)
					requireView().findViewById<ExtendSpinner>(R.id.axsAddCreditCardStateSpinner).makeVisibleOrInvisible(!countries.isLoading && countries.data != null)
					if (!countries.isLoading) {
						countries.data
								?.also { setupCountries(it) }
								?: {
									// Resetting first clears anything a previous banner call had
									// set. Reload calls model.reloadCountries, and this observer
									// runs again on the new state.
									requireView().findViewById<AXSBanner>(R.id.axsAddCreditCardBanner).reset()
											.message(AXSBanner.Type.Warning, getString(R.string.axs_app_unknown_error_action_retry))
											.button(R.string.axs_app_error_reload) { model.reloadCountries() }
											.show()
								}.invoke()
					}
				}

		// While a save is running, the save button is swapped for a progress bar, which stops
		// repeat taps.
		model.addCreditCardLoader
				.observe(this@AddCreditCardFragment) { loader ->

					requireView().findViewById<Button>(R.id.axsAddCreditCardSaveBtn).makeVisibleOrInvisible(!loader.isLoading)
					requireView().findViewById<ProgressBar>(R.id.axsAddCreditCardSaveProgress).makeVisibleOrInvisible(loader.isLoading)
					if (!loader.isLoading) {
						when (val result = loader.data) {
							// No result yet, so the form stays as it is.
							null -> Unit
							is AddCreditCardViewModel.AddCreditCardResult.Success -> getNavController().navigate(R.id.action_axs_add_credit_card_back_to_choose_credit_card)
							is AddCreditCardViewModel.AddCreditCardResult.Error ->
								requireView().findViewById<AXSBanner>(R.id.axsAddCreditCardBanner)
										.reset()
										.icon(R.drawable.axs_ic_close)
										.message(AXSBanner.Type.Warning, result.message ?: getString(R.string.axs_add_credit_card_error))
										.show()
						}
					}
				}
	}
}
