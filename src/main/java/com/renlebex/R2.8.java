package com.renlebex;

/**
 * Every member below is a static final int set from a literal, which makes it a compile-time
 * constant. javac copies each value into every class that reads it, so a changed number only
 * reaches those classes after they are recompiled. The same property lets these fields be used as
 * switch case labels and annotation arguments.
 */
public final class R2 {
  /**
   * The values in this block run from 6604 to 6811 with no gaps and no repeats across its 208
   * fields. Declaration order is not numeric order, so look a value up by its field name rather
   * than by its position in the list. A new entry needs a number that no field here already uses;
   * taking the previous line's value plus one can collide.
   */
  public static final class style {
    public static final int Widget_Material3_LinearProgressIndicator=6604;

    public static final int Widget_Material3_MaterialCalendar=6605;

    public static final int Widget_Material3_MaterialCalendar_Day=6606;

    /**
     * DayOfWeekLabel is 6610 although it is declared before Day_Invalid, Day_Selected and
     * Day_Today. Those three hold 6607 to 6609, numerically between Day (6606) and this field.
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel=6610;

    public static final int Widget_Material3_MaterialCalendar_DayTextView=6611;

    /**
     * The Day_ variants are numbered straight after Day, even though they appear after
     * DayOfWeekLabel and DayTextView in the list.
     */
    public static final int Widget_Material3_MaterialCalendar_Day_Invalid=6607;

    public static final int Widget_Material3_MaterialCalendar_Day_Selected=6608;

    public static final int Widget_Material3_MaterialCalendar_Day_Today=6609;

    public static final int Widget_Material3_MaterialCalendar_Fullscreen=6612;

    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton=6613;

    public static final int Widget_Material3_MaterialCalendar_HeaderDivider=6614;

    public static final int Widget_Material3_MaterialCalendar_HeaderLayout=6615;

    public static final int Widget_Material3_MaterialCalendar_HeaderSelection=6616;

    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen=6617;

    public static final int Widget_Material3_MaterialCalendar_HeaderTitle=6618;

    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton=6619;

    public static final int Widget_Material3_MaterialCalendar_Item=6620;

    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton=6621;

    public static final int Widget_Material3_MaterialCalendar_MonthTextView=6622;

    public static final int Widget_Material3_MaterialCalendar_Year=6623;

    /**
     * YearNavigationButton is 6626 but sits above Year_Selected (6624) and Year_Today (6625). This
     * is the same split between list order and number order as the Day_ fields.
     */
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton=6626;

    public static final int Widget_Material3_MaterialCalendar_Year_Selected=6624;

    public static final int Widget_Material3_MaterialCalendar_Year_Today=6625;

    public static final int Widget_Material3_MaterialDivider=6627;

    public static final int Widget_Material3_MaterialDivider_Heavy=6628;

    public static final int Widget_Material3_MaterialTimePicker=6629;

    public static final int Widget_Material3_MaterialTimePicker_Button=6630;

    public static final int Widget_Material3_MaterialTimePicker_Clock=6631;

    public static final int Widget_Material3_MaterialTimePicker_Display=6632;

    public static final int Widget_Material3_MaterialTimePicker_Display_Divider=6633;

    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText=6634;

    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText=6635;

    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout=6636;

    public static final int Widget_Material3_MaterialTimePicker_ImageButton=6637;

    public static final int Widget_Material3_NavigationRailView=6638;

    public static final int Widget_Material3_NavigationRailView_ActiveIndicator=6639;

    public static final int Widget_Material3_NavigationView=6640;

    public static final int Widget_Material3_PopupMenu=6641;

    public static final int Widget_Material3_PopupMenu_ContextMenu=6642;

    public static final int Widget_Material3_PopupMenu_ListPopupWindow=6643;

    public static final int Widget_Material3_PopupMenu_Overflow=6644;

    public static final int Widget_Material3_Slider=6645;

    public static final int Widget_Material3_Snackbar=6646;

    public static final int Widget_Material3_Snackbar_FullWidth=6647;

    public static final int Widget_Material3_Snackbar_TextView=6648;

    public static final int Widget_Material3_TabLayout=6649;

    public static final int Widget_Material3_TabLayout_OnSurface=6650;

    public static final int Widget_Material3_TabLayout_Secondary=6651;

    public static final int Widget_Material3_TextInputEditText_FilledBox=6652;

    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense=6653;

    public static final int Widget_Material3_TextInputEditText_OutlinedBox=6654;

    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense=6655;

    public static final int Widget_Material3_TextInputLayout_FilledBox=6656;

    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense=6657;

    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=6658;

    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu=6659;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox=6660;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense=6661;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=6662;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu=6663;

    public static final int Widget_Material3_Toolbar=6664;

    public static final int Widget_Material3_Toolbar_OnSurface=6665;

    public static final int Widget_Material3_Toolbar_Surface=6666;

    public static final int Widget_Material3_Tooltip=6667;

    /**
     * This is the first MaterialComponents entry, and it continues directly from the last
     * Material3 value (6667). The two families share one numeric sequence, so a number alone does
     * not say which family it belongs to.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary=6668;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=6669;

    public static final int Widget_MaterialComponents_ActionBar_Solid=6670;

    public static final int Widget_MaterialComponents_ActionBar_Surface=6671;

    public static final int Widget_MaterialComponents_ActionMode=6672;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary=6673;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=6674;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface=6675;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=6676;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=6677;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=6678;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=6679;

    public static final int Widget_MaterialComponents_Badge=6680;

    public static final int Widget_MaterialComponents_BottomAppBar=6681;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored=6682;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=6683;

    public static final int Widget_MaterialComponents_BottomNavigationView=6684;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=6685;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=6686;

    public static final int Widget_MaterialComponents_BottomSheet=6687;

    public static final int Widget_MaterialComponents_BottomSheet_Modal=6688;

    public static final int Widget_MaterialComponents_Button=6689;

    public static final int Widget_MaterialComponents_Button_Icon=6690;

    public static final int Widget_MaterialComponents_Button_OutlinedButton=6691;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=6692;

    public static final int Widget_MaterialComponents_Button_TextButton=6693;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=6694;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=6695;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=6696;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon=6697;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=6698;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton=6699;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=6700;

    public static final int Widget_MaterialComponents_CardView=6701;

    public static final int Widget_MaterialComponents_CheckedTextView=6702;

    public static final int Widget_MaterialComponents_Chip_Action=6703;

    public static final int Widget_MaterialComponents_Chip_Choice=6704;

    public static final int Widget_MaterialComponents_Chip_Entry=6705;

    public static final int Widget_MaterialComponents_Chip_Filter=6706;

    public static final int Widget_MaterialComponents_ChipGroup=6707;

    public static final int Widget_MaterialComponents_CircularProgressIndicator=6708;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=6709;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=6710;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=6711;

    public static final int Widget_MaterialComponents_CollapsingToolbar=6712;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=6713;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=6714;

    public static final int Widget_MaterialComponents_CompoundButton_Switch=6715;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=6716;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=6717;

    public static final int Widget_MaterialComponents_FloatingActionButton=6718;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=6719;

    public static final int Widget_MaterialComponents_LinearProgressIndicator=6720;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=6721;

    public static final int Widget_MaterialComponents_MaterialCalendar=6722;

    /**
     * Unlike the Material3 calendar above, this group follows declaration order: Day, Day_Invalid,
     * Day_Selected, Day_Today, then DayOfWeekLabel at 6727. Code that works for one family's
     * layout of numbers cannot be assumed to work for the other.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=6723;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=6724;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=6725;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=6726;

    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=6727;

    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=6728;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=6729;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=6730;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=6731;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=6732;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=6733;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=6734;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=6735;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=6736;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=6737;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item=6738;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=6739;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=6740;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year=6741;

    /**
     * YearNavigationButton (6744) is again declared before Year_Selected (6742) and Year_Today
     * (6743). This matches the Material3 group rather than the Day_ fields just above.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=6744;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=6742;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=6743;

    public static final int Widget_MaterialComponents_MaterialDivider=6745;

    public static final int Widget_MaterialComponents_NavigationRailView=6746;

    public static final int Widget_MaterialComponents_NavigationRailView_Colored=6747;

    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=6748;

    public static final int Widget_MaterialComponents_NavigationRailView_Compact=6749;

    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=6750;

    public static final int Widget_MaterialComponents_NavigationView=6751;

    public static final int Widget_MaterialComponents_PopupMenu=6752;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=6753;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=6754;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow=6755;

    public static final int Widget_MaterialComponents_ProgressIndicator=6756;

    public static final int Widget_MaterialComponents_ShapeableImageView=6757;

    public static final int Widget_MaterialComponents_Slider=6758;

    public static final int Widget_MaterialComponents_Snackbar=6759;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth=6760;

    public static final int Widget_MaterialComponents_Snackbar_TextView=6761;

    public static final int Widget_MaterialComponents_TabLayout=6762;

    public static final int Widget_MaterialComponents_TabLayout_Colored=6763;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=6764;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=6765;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=6766;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=6767;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6768;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=6769;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=6770;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=6771;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=6772;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=6773;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=6774;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=6775;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=6776;

    public static final int Widget_MaterialComponents_TextView=6777;

    public static final int Widget_MaterialComponents_TimePicker=6778;

    public static final int Widget_MaterialComponents_TimePicker_Button=6779;

    public static final int Widget_MaterialComponents_TimePicker_Clock=6780;

    public static final int Widget_MaterialComponents_TimePicker_Display=6781;

    public static final int Widget_MaterialComponents_TimePicker_Display_Divider=6782;

    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText=6783;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=6784;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout=6785;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton=6786;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=6787;

    public static final int Widget_MaterialComponents_Toolbar=6788;

    public static final int Widget_MaterialComponents_Toolbar_Primary=6789;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=6790;

    public static final int Widget_MaterialComponents_Toolbar_Surface=6791;

    public static final int Widget_MaterialComponents_Tooltip=6792;

    public static final int Widget_Support_CoordinatorLayout=6793;

    /**
     * Lower-case names continue the same sequence from 6794 onward. Letter case in the name has no
     * effect on the value.
     */
    public static final int actionMenuTextAppearance=6794;

    public static final int com_facebook_activity_theme=6795;

    public static final int com_facebook_auth_dialog=6796;

    public static final int com_facebook_auth_dialog_instructions_textview=6797;

    public static final int com_facebook_button=6798;

    public static final int com_facebook_button_like=6799;

    public static final int com_facebook_button_send=6800;

    public static final int com_facebook_button_share=6801;

    public static final int com_facebook_loginview_default_style=6802;

    public static final int mdtp_ActionButton=6803;

    public static final int mdtp_ActionButton_Text=6804;

    public static final int mdtp_ampm_label=6805;

    public static final int mdtp_day_of_week_label_condensed=6806;

    public static final int mdtp_done_button_light=6807;

    public static final int mdtp_time_label=6808;

    public static final int mdtp_time_label_small=6809;

    public static final int mdtp_time_label_thin=6810;

    public static final int tooltip_bubble_text=6811;
  }

  /**
   * The values in this block run from 4535 to 4656, contiguous and without repeats across 122
   * fields. Here declaration order and numeric order agree. The whole range lies below the style
   * block's 6604 to 6811, so the shown values of the two blocks never overlap.
   */
  public static final class string {
    /**
     * NOW, TODAY and TOMORROW are ordinary int fields despite the upper-case names. They take the
     * first three values of the block.
     */
    public static final int NOW=4535;

    public static final int TODAY=4536;

    public static final int TOMORROW=4537;

    /**
     * A Java identifier cannot begin with a digit, so names that would start with one carry a
     * leading underscore. The underscore is part of the field name and must be written in every
     * reference.
     */
    public static final int _0_6_mo=4538;

    public static final int _10_yr=4539;

    public static final int _11_yr=4540;

    public static final int _12_yr=4541;

    /**
     * Entries are ordered by name text, not by the age they read as. That places _13_18_mo (4542)
     * between _12_yr and _13_yr, and _19_23_mo (4545) just before _2_yr (4546). Comparing these
     * ids therefore does not rank the ages they name.
     */
    public static final int _13_18_mo=4542;

    public static final int _13_yr=4543;

    public static final int _14_yr=4544;

    public static final int _19_23_mo=4545;

    public static final int _2_yr=4546;

    public static final int _3_yr=4547;

    public static final int _4_yr=4548;

    public static final int _5_yr=4549;

    public static final int _6_yr=4550;

    /**
     * _7_12_mo (4551) falls between _6_yr and _7_yr for the same text-ordering reason. It is
     * numerically larger than _0_6_mo (4538) but smaller than _7_yr (4552).
     */
    public static final int _7_12_mo=4551;

    public static final int _7_yr=4552;

    public static final int _8_yr=4553;

    public static final int _9_yr=4554;

    public static final int a_note_for_the_organizer=4555;

    public static final int abc_action_bar_home_description=4556;

    public static final int abc_action_bar_up_description=4557;

    public static final int abc_action_menu_overflow_description=4558;

    public static final int abc_action_mode_done=4559;

    public static final int abc_activity_chooser_view_see_all=4560;

    public static final int abc_activitychooserview_choose_application=4561;

    public static final int abc_capital_off=4562;

    public static final int abc_capital_on=4563;

    public static final int abc_menu_alt_shortcut_label=4564;

    public static final int abc_menu_ctrl_shortcut_label=4565;

    public static final int abc_menu_delete_shortcut_label=4566;

    public static final int abc_menu_enter_shortcut_label=4567;

    public static final int abc_menu_function_shortcut_label=4568;

    public static final int abc_menu_meta_shortcut_label=4569;

    public static final int abc_menu_shift_shortcut_label=4570;

    public static final int abc_menu_space_shortcut_label=4571;

    public static final int abc_menu_sym_shortcut_label=4572;

    public static final int abc_prepend_shortcut_label=4573;

    public static final int abc_search_hint=4574;

    public static final int abc_searchview_description_clear=4575;

    public static final int abc_searchview_description_query=4576;

    public static final int abc_searchview_description_search=4577;

    public static final int abc_searchview_description_submit=4578;

    public static final int abc_searchview_description_voice=4579;

    public static final int abc_shareactionprovider_share_with=4580;

    public static final int abc_shareactionprovider_share_with_application=4581;

    public static final int abc_toolbar_collapse_description=4582;

    public static final int about_us=4583;

    /**
     * The acc_label_ fields come in plain and _node forms, each with its own value. Swapping one
     * for the other changes which string id is used even though the names differ only by a suffix.
     */
    public static final int acc_label_card_number=4584;

    public static final int acc_label_card_number_node=4585;

    public static final int acc_label_cvc_node=4586;

    public static final int acc_label_expiry_date=4587;

    public static final int acc_label_expiry_date_node=4588;

    public static final int acc_label_zip=4589;

    public static final int acc_label_zip_short=4590;

    public static final int acknowledgements=4591;

    public static final int activity=4592;

    public static final int activity_not_going_on=4593;

    public static final int activity_series_camp_etc=4594;

    public static final int add_a_card=4595;

    public static final int add_a_caregiver=4596;

    public static final int add_a_customer=4597;

    public static final int add_a_kid=4598;

    public static final int add_a_note=4599;

    public static final int add_a_note_about_this_reservation=4600;

    public static final int add_a_note_for_provider=4601;

    public static final int add_a_note_for_provider_x=4602;

    public static final int add_card=4603;

    public static final int add_extras=4604;

    public static final int add_kid_school_explanation=4605;

    public static final int add_one=4606;

    public static final int add_photos=4607;

    public static final int add_photos_to_create_an_album_for_this_x=4608;

    public static final int added=4609;

    public static final int additional_attendee_discount=4610;

    public static final int additional_attendee_per_ticket_type=4611;

    public static final int additional_info=4612;

    public static final int additional_member_discount=4613;

    public static final int address_city_required=4614;

    public static final int address_country_invalid=4615;

    public static final int address_county_required=4616;

    public static final int address_label_address=4617;

    /**
     * Most address labels come in pairs: a plain form and an _optional form one number higher, for
     * example line1 at 4618 and line1_optional at 4619. Inserting a field between a pair would
     * shift this adjacency only if values were renumbered, since each value is a fixed literal.
     */
    public static final int address_label_address_line1=4618;

    public static final int address_label_address_line1_optional=4619;

    public static final int address_label_address_line2=4620;

    public static final int address_label_address_line2_optional=4621;

    public static final int address_label_address_optional=4622;

    public static final int address_label_apt=4623;

    public static final int address_label_apt_optional=4624;

    public static final int address_label_city=4625;

    public static final int address_label_city_optional=4626;

    public static final int address_label_country=4627;

    public static final int address_label_county=4628;

    public static final int address_label_county_optional=4629;

    public static final int address_label_name=4630;

    public static final int address_label_name_optional=4631;

    public static final int address_label_phone_number=4632;

    public static final int address_label_phone_number_optional=4633;

    public static final int address_label_postal_code=4634;

    public static final int address_label_postal_code_optional=4635;

    public static final int address_label_postcode=4636;

    public static final int address_label_postcode_optional=4637;

    public static final int address_label_province=4638;

    public static final int address_label_province_optional=4639;

    public static final int address_label_region_generic=4640;

    public static final int address_label_region_generic_optional=4641;

    public static final int address_label_state=4642;

    public static final int address_label_state_optional=4643;

    public static final int address_label_zip_code=4644;

    public static final int address_label_zip_code_optional=4645;

    public static final int address_label_zip_postal_code=4646;

    public static final int address_label_zip_postal_code_optional=4647;

    /**
     * The _required and _invalid fields are separate ids from the matching address_label_ fields.
     * address_name_required (4648) and address_label_name (4630) are not interchangeable.
     */
    public static final int address_name_required=4648;

    public static final int address_phone_number_required=4649;

    public static final int address_postal_code_invalid=4650;

    public static final int address_postcode_invalid=4651;

    public static final int address_province_required=4652;

    public static final int address_region_generic_required=4653;

    public static final int address_required=4654;

    public static final int address_shipping_address=4655;

    /**
     * address_state_required (4656) is the highest value in this block. A new string field needs a
     * number outside 4535 to 4656 to stay unique here, and outside 6604 to 6811 to avoid the style
     * block.
     */
    public static final int address_state_required=4656;
  }
}
