package com.landarel.comma;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Maps the tag that data binding writes on a generated layout's root view to that layout's
 * resource id, and builds the matching binding class. For a layout not listed here it returns
 * null, so this mapper declines it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once during class initialization and only read afterwards. 241 is only a size hint:
     * HashMap rounds it up to 256 buckets and resizes past 192 entries (256 × 0.75), so the 246
     * entries below grow the table to 512 once. Keys must stay unique, because a second put with
     * the same key would replace the first id.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(241);

    static {
        // Each key is "layout/" + resource name + "_0", e.g. activity_account_error →
        // "layout/activity_account_error_0". The key must equal the root view's tag exactly, or
        // getDataBinder throws at its tag check.
        LAYOUT_IDS.put("layout/activity_account_error_0", R.layout.activity_account_error);
        LAYOUT_IDS.put("layout/activity_account_setting_0", R.layout.activity_account_setting);
        LAYOUT_IDS.put("layout/activity_ad_message_0", R.layout.activity_ad_message);
        LAYOUT_IDS.put("layout/activity_app_password_0", R.layout.activity_app_password);
        LAYOUT_IDS.put("layout/activity_assets_email_auth_0", R.layout.activity_assets_email_auth);
        LAYOUT_IDS.put("layout/activity_assets_password_setting_0", R.layout.activity_assets_password_setting);
        LAYOUT_IDS.put("layout/activity_assets_setting_0", R.layout.activity_assets_setting);
        LAYOUT_IDS.put("layout/activity_auth_password_0", R.layout.activity_auth_password);
        LAYOUT_IDS.put("layout/activity_black_list_0", R.layout.activity_black_list);
        LAYOUT_IDS.put("layout/activity_brand_detail_0", R.layout.activity_brand_detail);
        LAYOUT_IDS.put("layout/activity_bug_report_0", R.layout.activity_bug_report);
        LAYOUT_IDS.put("layout/activity_call_wait_0", R.layout.activity_call_wait);
        LAYOUT_IDS.put("layout/activity_camera_translation_0", R.layout.activity_camera_translation);
        LAYOUT_IDS.put("layout/activity_category_rank_main_0", R.layout.activity_category_rank_main);
        LAYOUT_IDS.put("layout/activity_change_chat_image_0", R.layout.activity_change_chat_image);
        LAYOUT_IDS.put("layout/activity_change_chat_name_0", R.layout.activity_change_chat_name);
        LAYOUT_IDS.put("layout/activity_change_friend_name_0", R.layout.activity_change_friend_name);
        LAYOUT_IDS.put("layout/activity_change_name_0", R.layout.activity_change_name);
        LAYOUT_IDS.put("layout/activity_charge_commapay_0", R.layout.activity_charge_commapay);
        LAYOUT_IDS.put("layout/activity_chat_invite_friend_0", R.layout.activity_chat_invite_friend);
        LAYOUT_IDS.put("layout/activity_chat_member_list_0", R.layout.activity_chat_member_list);
        LAYOUT_IDS.put("layout/activity_chat_setting_trans_lang_0", R.layout.activity_chat_setting_trans_lang);
        LAYOUT_IDS.put("layout/activity_chatting_background_0", R.layout.activity_chatting_background);
        LAYOUT_IDS.put("layout/activity_chatting_detail_0", R.layout.activity_chatting_detail);
        LAYOUT_IDS.put("layout/activity_chatting_language_list_0", R.layout.activity_chatting_language_list);
        LAYOUT_IDS.put("layout/activity_chatting_setting_0", R.layout.activity_chatting_setting);
        LAYOUT_IDS.put("layout/activity_chatting_trans_language_0", R.layout.activity_chatting_trans_language);
        LAYOUT_IDS.put("layout/activity_cmcoin_exchange_0", R.layout.activity_cmcoin_exchange);
        LAYOUT_IDS.put("layout/activity_comma_channel_category_0", R.layout.activity_comma_channel_category);
        LAYOUT_IDS.put("layout/activity_comma_friend_0", R.layout.activity_comma_friend);
        LAYOUT_IDS.put("layout/activity_comma_friend_profile_0", R.layout.activity_comma_friend_profile);
        LAYOUT_IDS.put("layout/activity_comma_news_detail_0", R.layout.activity_comma_news_detail);
        LAYOUT_IDS.put("layout/activity_comma_profile_0", R.layout.activity_comma_profile);
        LAYOUT_IDS.put("layout/activity_commapay_charge_0", R.layout.activity_commapay_charge);
        LAYOUT_IDS.put("layout/activity_community_info_0", R.layout.activity_community_info);
        LAYOUT_IDS.put("layout/activity_create_open_chat_category_0", R.layout.activity_create_open_chat_category);
        LAYOUT_IDS.put("layout/activity_create_open_chat_step1_0", R.layout.activity_create_open_chat_step1);
        LAYOUT_IDS.put("layout/activity_create_open_chat_step2_0", R.layout.activity_create_open_chat_step2);
        LAYOUT_IDS.put("layout/activity_create_open_chat_step3_0", R.layout.activity_create_open_chat_step3);
        LAYOUT_IDS.put("layout/activity_create_open_chat_step4_0", R.layout.activity_create_open_chat_step4);
        LAYOUT_IDS.put("layout/activity_create_voice_chat_0", R.layout.activity_create_voice_chat);
        LAYOUT_IDS.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
        LAYOUT_IDS.put("layout/activity_custom_gallery_0", R.layout.activity_custom_gallery);
        LAYOUT_IDS.put("layout/activity_default_background_0", R.layout.activity_default_background);
        LAYOUT_IDS.put("layout/activity_edit_invite_friend_0", R.layout.activity_edit_invite_friend);
        LAYOUT_IDS.put("layout/activity_edit_open_chat_info_0", R.layout.activity_edit_open_chat_info);
        LAYOUT_IDS.put("layout/activity_edit_user_email_0", R.layout.activity_edit_user_email);
        LAYOUT_IDS.put("layout/activity_faq_category_0", R.layout.activity_faq_category);
        LAYOUT_IDS.put("layout/activity_find_friend_id_num_0", R.layout.activity_find_friend_id_num);
        LAYOUT_IDS.put("layout/activity_find_id_0", R.layout.activity_find_id);
        LAYOUT_IDS.put("layout/activity_find_password_0", R.layout.activity_find_password);
        LAYOUT_IDS.put("layout/activity_franchise_0", R.layout.activity_franchise);
        LAYOUT_IDS.put("layout/activity_franchise_detail_0", R.layout.activity_franchise_detail);
        LAYOUT_IDS.put("layout/activity_free_charge_commacoin_0", R.layout.activity_free_charge_commacoin);
        LAYOUT_IDS.put("layout/activity_friend_profile_0", R.layout.activity_friend_profile);
        LAYOUT_IDS.put("layout/activity_friend_search_0", R.layout.activity_friend_search);
        LAYOUT_IDS.put("layout/activity_friend_setting_0", R.layout.activity_friend_setting);
        LAYOUT_IDS.put("layout/activity_gift_shop_detail_0", R.layout.activity_gift_shop_detail);
        LAYOUT_IDS.put("layout/activity_giftshop_0", R.layout.activity_giftshop);
        LAYOUT_IDS.put("layout/activity_input_share_data_0", R.layout.activity_input_share_data);
        LAYOUT_IDS.put("layout/activity_inquiry_0", R.layout.activity_inquiry);
        LAYOUT_IDS.put("layout/activity_intro_0", R.layout.activity_intro);
        LAYOUT_IDS.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
        LAYOUT_IDS.put("layout/activity_login_0", R.layout.activity_login);
        LAYOUT_IDS.put("layout/activity_login_combine_0", R.layout.activity_login_combine);
        LAYOUT_IDS.put("layout/activity_login_result_0", R.layout.activity_login_result);
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
        LAYOUT_IDS.put("layout/activity_mall_0", R.layout.activity_mall);
        LAYOUT_IDS.put("layout/activity_manage_friend_0", R.layout.activity_manage_friend);
        LAYOUT_IDS.put("layout/activity_my_community_0", R.layout.activity_my_community);
        LAYOUT_IDS.put("layout/activity_my_profile_0", R.layout.activity_my_profile);
        LAYOUT_IDS.put("layout/activity_my_qrcode_0", R.layout.activity_my_qrcode);
        LAYOUT_IDS.put("layout/activity_notice_0", R.layout.activity_notice);
        LAYOUT_IDS.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
        LAYOUT_IDS.put("layout/activity_old_remit_friend_0", R.layout.activity_old_remit_friend);
        LAYOUT_IDS.put("layout/activity_open_chat_alarm_setting_0", R.layout.activity_open_chat_alarm_setting);
        LAYOUT_IDS.put("layout/activity_open_chat_declare_0", R.layout.activity_open_chat_declare);
        LAYOUT_IDS.put("layout/activity_open_chat_deep_link_0", R.layout.activity_open_chat_deep_link);
        LAYOUT_IDS.put("layout/activity_open_chat_friend_profile_0", R.layout.activity_open_chat_friend_profile);
        LAYOUT_IDS.put("layout/activity_open_chat_gallery_0", R.layout.activity_open_chat_gallery);
        LAYOUT_IDS.put("layout/activity_open_chat_link_0", R.layout.activity_open_chat_link);
        LAYOUT_IDS.put("layout/activity_open_chat_member_list_0", R.layout.activity_open_chat_member_list);
        LAYOUT_IDS.put("layout/activity_open_chat_notice_0", R.layout.activity_open_chat_notice);
        LAYOUT_IDS.put("layout/activity_open_chat_user_setting_0", R.layout.activity_open_chat_user_setting);
        LAYOUT_IDS.put("layout/activity_open_chatting_detail_0", R.layout.activity_open_chatting_detail);
        LAYOUT_IDS.put("layout/activity_open_community_main_0", R.layout.activity_open_community_main);
        LAYOUT_IDS.put("layout/activity_open_notice_detail_0", R.layout.activity_open_notice_detail);
        LAYOUT_IDS.put("layout/activity_open_notice_like_0", R.layout.activity_open_notice_like);
        LAYOUT_IDS.put("layout/activity_open_notice_reply_0", R.layout.activity_open_notice_reply);
        LAYOUT_IDS.put("layout/activity_open_profile_input_0", R.layout.activity_open_profile_input);
        LAYOUT_IDS.put("layout/activity_open_profile_setting_0", R.layout.activity_open_profile_setting);
        LAYOUT_IDS.put("layout/activity_open_webview_0", R.layout.activity_open_webview);
        LAYOUT_IDS.put("layout/activity_pass_message_0", R.layout.activity_pass_message);
        LAYOUT_IDS.put("layout/activity_password_input_0", R.layout.activity_password_input);
        LAYOUT_IDS.put("layout/activity_past_event_rank_0", R.layout.activity_past_event_rank);
        LAYOUT_IDS.put("layout/activity_pay_password_0", R.layout.activity_pay_password);
        LAYOUT_IDS.put("layout/activity_permission_0", R.layout.activity_permission);
        LAYOUT_IDS.put("layout/activity_personal_auth_0", R.layout.activity_personal_auth);
        LAYOUT_IDS.put("layout/activity_phone_auth_0", R.layout.activity_phone_auth);
        LAYOUT_IDS.put("layout/activity_photo_viewer_0", R.layout.activity_photo_viewer);
        LAYOUT_IDS.put("layout/activity_photo_viewer_list_0", R.layout.activity_photo_viewer_list);
        LAYOUT_IDS.put("layout/activity_privacy_and_usage_0", R.layout.activity_privacy_and_usage);
        LAYOUT_IDS.put("layout/activity_qr_code_scanner_0", R.layout.activity_qr_code_scanner);
        LAYOUT_IDS.put("layout/activity_qr_pay_franchise_0", R.layout.activity_qr_pay_franchise);
        LAYOUT_IDS.put("layout/activity_qr_payment_0", R.layout.activity_qr_payment);
        LAYOUT_IDS.put("layout/activity_recent_deposit_account_0", R.layout.activity_recent_deposit_account);
        LAYOUT_IDS.put("layout/activity_recm_comma_friend_0", R.layout.activity_recm_comma_friend);
        LAYOUT_IDS.put("layout/activity_recm_friend_list_0", R.layout.activity_recm_friend_list);
        LAYOUT_IDS.put("layout/activity_regist_notice_0", R.layout.activity_regist_notice);
        LAYOUT_IDS.put("layout/activity_register_0", R.layout.activity_register);
        LAYOUT_IDS.put("layout/activity_remit_account_0", R.layout.activity_remit_account);
        LAYOUT_IDS.put("layout/activity_remit_comma_pay_0", R.layout.activity_remit_comma_pay);
        LAYOUT_IDS.put("layout/activity_remit_friend_0", R.layout.activity_remit_friend);
        // Order in this map has no effect because lookups go by key, so these entries need not
        // follow the alphabetical run around them.
        LAYOUT_IDS.put("layout/activity_contact_test_0", R.layout.activity_contact_test);
        LAYOUT_IDS.put("layout/activity_exchange_0", R.layout.activity_exchange);
        LAYOUT_IDS.put("layout/activity_version_0", R.layout.activity_version);
        LAYOUT_IDS.put("layout/activity_state_message_0", R.layout.activity_state_message);
        LAYOUT_IDS.put("layout/activity_setting_password_0", R.layout.activity_setting_password);
        LAYOUT_IDS.put("layout/activity_remittance_0", R.layout.activity_remittance);
        LAYOUT_IDS.put("layout/activity_reward_ad_0", R.layout.activity_reward_ad);
        LAYOUT_IDS.put("layout/activity_reward_point_explan_0", R.layout.activity_reward_point_explan);
        LAYOUT_IDS.put("layout/activity_search_chatting_0", R.layout.activity_search_chatting);
        LAYOUT_IDS.put("layout/activity_search_community_0", R.layout.activity_search_community);
        LAYOUT_IDS.put("layout/activity_select_chat_friend_0", R.layout.activity_select_chat_friend);
        LAYOUT_IDS.put("layout/activity_select_friend_0", R.layout.activity_select_friend);
        LAYOUT_IDS.put("layout/activity_select_voice_chat_friend_0", R.layout.activity_select_voice_chat_friend);
        LAYOUT_IDS.put("layout/activity_send_cmcoin_0", R.layout.activity_send_cmcoin);
        LAYOUT_IDS.put("layout/activity_send_image_preview_0", R.layout.activity_send_image_preview);
        LAYOUT_IDS.put("layout/activity_send_usdt_0", R.layout.activity_send_usdt);
        LAYOUT_IDS.put("layout/activity_send_video_preview_0", R.layout.activity_send_video_preview);
        LAYOUT_IDS.put("layout/activity_service_quit_0", R.layout.activity_service_quit);
        LAYOUT_IDS.put("layout/activity_setting_additional_info_0", R.layout.activity_setting_additional_info);
        LAYOUT_IDS.put("layout/activity_setting_app_language_0", R.layout.activity_setting_app_language);
        LAYOUT_IDS.put("layout/activity_setting_lock_0", R.layout.activity_setting_lock);
        LAYOUT_IDS.put("layout/activity_setting_main_0", R.layout.activity_setting_main);
        LAYOUT_IDS.put("layout/activity_setting_my_profile_0", R.layout.activity_setting_my_profile);
        LAYOUT_IDS.put("layout/activity_setting_translate_lang_0", R.layout.activity_setting_translate_lang);
        LAYOUT_IDS.put("layout/activity_sign_up_step1_0", R.layout.activity_sign_up_step1);
        LAYOUT_IDS.put("layout/activity_signup_agreement_0", R.layout.activity_signup_agreement);
        LAYOUT_IDS.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUT_IDS.put("layout/activity_study_room_0", R.layout.activity_study_room);
        LAYOUT_IDS.put("layout/activity_transactions_0", R.layout.activity_transactions);
        LAYOUT_IDS.put("layout/activity_translate_1on1_0", R.layout.activity_translate_1on1);
        LAYOUT_IDS.put("layout/activity_translate_history_0", R.layout.activity_translate_history);
        LAYOUT_IDS.put("layout/activity_translate_result_0", R.layout.activity_translate_result);
        LAYOUT_IDS.put("layout/activity_usage_history_0", R.layout.activity_usage_history);
        LAYOUT_IDS.put("layout/activity_usdt_exchange_0", R.layout.activity_usdt_exchange);
        LAYOUT_IDS.put("layout/activity_usdt_transactions_0", R.layout.activity_usdt_transactions);
        LAYOUT_IDS.put("layout/activity_video_call_0", R.layout.activity_video_call);
        LAYOUT_IDS.put("layout/activity_voice_call_0", R.layout.activity_voice_call);
        LAYOUT_IDS.put("layout/activity_voice_chatting_detail_0", R.layout.activity_voice_chatting_detail);
        LAYOUT_IDS.put("layout/activity_wallet_cmpay_0", R.layout.activity_wallet_cmpay);
        LAYOUT_IDS.put("layout/activity_wallet_email_cert_0", R.layout.activity_wallet_email_cert);
        LAYOUT_IDS.put("layout/activity_wallet_home_0", R.layout.activity_wallet_home);
        LAYOUT_IDS.put("layout/activity_wallet_usdt_0", R.layout.activity_wallet_usdt);
        // Item, dialog and fragment layouts follow the same rule as the activities above: each key
        // needs a case with the identical string in getDataBinder.
        LAYOUT_IDS.put("layout/chat_delete_message_0", R.layout.chat_delete_message);
        LAYOUT_IDS.put("layout/chat_delete_message_you_0", R.layout.chat_delete_message_you);
        LAYOUT_IDS.put("layout/chat_file_me_item_0", R.layout.chat_file_me_item);
        LAYOUT_IDS.put("layout/chat_file_you_item_0", R.layout.chat_file_you_item);
        LAYOUT_IDS.put("layout/chat_friend_item_0", R.layout.chat_friend_item);
        LAYOUT_IDS.put("layout/chat_text_you_item_0", R.layout.chat_text_you_item);
        LAYOUT_IDS.put("layout/chat_voice_chat_you_item_0", R.layout.chat_voice_chat_you_item);
        LAYOUT_IDS.put("layout/chat_voice_you_item_0", R.layout.chat_voice_you_item);
        LAYOUT_IDS.put("layout/chatting_date_item_0", R.layout.chatting_date_item);
        LAYOUT_IDS.put("layout/chatting_system_item_0", R.layout.chatting_system_item);
        LAYOUT_IDS.put("layout/child_contact_0", R.layout.child_contact);
        LAYOUT_IDS.put("layout/child_friend_0", R.layout.child_friend);
        LAYOUT_IDS.put("layout/child_header_0", R.layout.child_header);
        LAYOUT_IDS.put("layout/comma_channel_category_item_0", R.layout.comma_channel_category_item);
        LAYOUT_IDS.put("layout/comma_channel_list_item_0", R.layout.comma_channel_list_item);
        LAYOUT_IDS.put("layout/comma_channel_list_type_item_0", R.layout.comma_channel_list_type_item);
        LAYOUT_IDS.put("layout/dialog_ad_reward_0", R.layout.dialog_ad_reward);
        LAYOUT_IDS.put("layout/dialog_admob_webview_0", R.layout.dialog_admob_webview);
        LAYOUT_IDS.put("layout/dialog_cancel_translate_0", R.layout.dialog_cancel_translate);
        LAYOUT_IDS.put("layout/dialog_cmpay_charge_alert_0", R.layout.dialog_cmpay_charge_alert);
        LAYOUT_IDS.put("layout/dialog_comma_0", R.layout.dialog_comma);
        LAYOUT_IDS.put("layout/dialog_comma_channel_register_0", R.layout.dialog_comma_channel_register);
        LAYOUT_IDS.put("layout/dialog_comma_list_0", R.layout.dialog_comma_list);
        LAYOUT_IDS.put("layout/dialog_comma_two_button_0", R.layout.dialog_comma_two_button);
        LAYOUT_IDS.put("layout/dialog_country_list_0", R.layout.dialog_country_list);
        LAYOUT_IDS.put("layout/dialog_event_confirm_0", R.layout.dialog_event_confirm);
        LAYOUT_IDS.put("layout/dialog_finger_print_auth_0", R.layout.dialog_finger_print_auth);
        LAYOUT_IDS.put("layout/dialog_finger_print_setting_0", R.layout.dialog_finger_print_setting);
        LAYOUT_IDS.put("layout/dialog_force_update_0", R.layout.dialog_force_update);
        LAYOUT_IDS.put("layout/dialog_gift_box_0", R.layout.dialog_gift_box);
        LAYOUT_IDS.put("layout/dialog_mall_auth_0", R.layout.dialog_mall_auth);
        LAYOUT_IDS.put("layout/dialog_one_button_0", R.layout.dialog_one_button);
        LAYOUT_IDS.put("layout/dialog_reward_0", R.layout.dialog_reward);
        LAYOUT_IDS.put("layout/dialog_select_alert_0", R.layout.dialog_select_alert);
        LAYOUT_IDS.put("layout/dialog_travel_auth_0", R.layout.dialog_travel_auth);
        LAYOUT_IDS.put("layout/dialog_update_0", R.layout.dialog_update);
        LAYOUT_IDS.put("layout/fragment_c_code_remit_view_pager_0", R.layout.fragment_c_code_remit_view_pager);
        LAYOUT_IDS.put("layout/fragment_cm_pay_history_view_pager_0", R.layout.fragment_cm_pay_history_view_pager);
        LAYOUT_IDS.put("layout/fragment_comma_channel_list_0", R.layout.fragment_comma_channel_list);
        LAYOUT_IDS.put("layout/fragment_comma_pay_0", R.layout.fragment_comma_pay);
        LAYOUT_IDS.put("layout/fragment_comma_recommend_channel_list_0", R.layout.fragment_comma_recommend_channel_list);
        LAYOUT_IDS.put("layout/fragment_commapay_charge_0", R.layout.fragment_commapay_charge);
        LAYOUT_IDS.put("layout/fragment_commapay_free_0", R.layout.fragment_commapay_free);
        LAYOUT_IDS.put("layout/fragment_commapay_recm_friend_0", R.layout.fragment_commapay_recm_friend);
        LAYOUT_IDS.put("layout/fragment_faq_list_0", R.layout.fragment_faq_list);
        LAYOUT_IDS.put("layout/fragment_friend_remit_view_pager_0", R.layout.fragment_friend_remit_view_pager);
        LAYOUT_IDS.put("layout/fragment_giftshop_brand_0", R.layout.fragment_giftshop_brand);
        LAYOUT_IDS.put("layout/fragment_giftshop_popular_0", R.layout.fragment_giftshop_popular);
        LAYOUT_IDS.put("layout/fragment_group_friend_0", R.layout.fragment_group_friend);
        LAYOUT_IDS.put("layout/fragment_inquiry_input_0", R.layout.fragment_inquiry_input);
        LAYOUT_IDS.put("layout/fragment_main_channel_0", R.layout.fragment_main_channel);
        LAYOUT_IDS.put("layout/fragment_main_chatting_0", R.layout.fragment_main_chatting);
        LAYOUT_IDS.put("layout/fragment_main_contents_0", R.layout.fragment_main_contents);
        LAYOUT_IDS.put("layout/fragment_main_friend_0", R.layout.fragment_main_friend);
        LAYOUT_IDS.put("layout/fragment_main_translate_0", R.layout.fragment_main_translate);
        LAYOUT_IDS.put("layout/fragment_mall_info_0", R.layout.fragment_mall_info);
        LAYOUT_IDS.put("layout/fragment_mall_point_change_0", R.layout.fragment_mall_point_change);
        LAYOUT_IDS.put("layout/fragment_open_community_0", R.layout.fragment_open_community);
        LAYOUT_IDS.put("layout/fragment_qna_list_0", R.layout.fragment_qna_list);
        LAYOUT_IDS.put("layout/fragment_transaction_view_pager_0", R.layout.fragment_transaction_view_pager);
        LAYOUT_IDS.put("layout/grid_list_items_link_0", R.layout.grid_list_items_link);
        LAYOUT_IDS.put("layout/horizontal_recycler_item_0", R.layout.horizontal_recycler_item);
        LAYOUT_IDS.put("layout/inner_open_chat_side_menu_0", R.layout.inner_open_chat_side_menu);
        LAYOUT_IDS.put("layout/inner_open_chatting_detail_0", R.layout.inner_open_chatting_detail);
        LAYOUT_IDS.put("layout/inner_voice_chat_side_menu_0", R.layout.inner_voice_chat_side_menu);
        LAYOUT_IDS.put("layout/layout_call_window_0", R.layout.layout_call_window);
        LAYOUT_IDS.put("layout/layout_comment_item_0", R.layout.layout_comment_item);
        LAYOUT_IDS.put("layout/layout_contact_list_item_0", R.layout.layout_contact_list_item);
        LAYOUT_IDS.put("layout/layout_custom_error_0", R.layout.layout_custom_error);
        LAYOUT_IDS.put("layout/layout_declare_reason_0", R.layout.layout_declare_reason);
        LAYOUT_IDS.put("layout/layout_emoji_tab_0", R.layout.layout_emoji_tab);
        LAYOUT_IDS.put("layout/layout_gift_item_0", R.layout.layout_gift_item);
        LAYOUT_IDS.put("layout/layout_group_single_view_0", R.layout.layout_group_single_view);
        LAYOUT_IDS.put("layout/layout_group_view_0", R.layout.layout_group_view);
        LAYOUT_IDS.put("layout/layout_main_footer_0", R.layout.layout_main_footer);
        LAYOUT_IDS.put("layout/layout_new_item_0", R.layout.layout_new_item);
        LAYOUT_IDS.put("layout/layout_open_chat_list_0", R.layout.layout_open_chat_list);
        LAYOUT_IDS.put("layout/layout_permission_0", R.layout.layout_permission);
        // layout_permission2 is a separate key from layout_permission. The trailing digit belongs
        // to the resource name and comes before the _0 suffix.
        LAYOUT_IDS.put("layout/layout_permission2_0", R.layout.layout_permission2);
        LAYOUT_IDS.put("layout/layout_read_hear_0", R.layout.layout_read_hear);
        LAYOUT_IDS.put("layout/layout_update_item_0", R.layout.layout_update_item);
        LAYOUT_IDS.put("layout/list_item_new_chat_0", R.layout.list_item_new_chat);
        LAYOUT_IDS.put("layout/list_item_open_chat_friend_0", R.layout.list_item_open_chat_friend);
        LAYOUT_IDS.put("layout/list_items_category_rank_0", R.layout.list_items_category_rank);
        LAYOUT_IDS.put("layout/list_items_open_chat_member_0", R.layout.list_items_open_chat_member);
        LAYOUT_IDS.put("layout/list_items_open_chat_notice_0", R.layout.list_items_open_chat_notice);
        LAYOUT_IDS.put("layout/list_items_open_notice_like_0", R.layout.list_items_open_notice_like);
        LAYOUT_IDS.put("layout/list_items_open_notice_reply_0", R.layout.list_items_open_notice_reply);
        LAYOUT_IDS.put("layout/popup_bottom_wheel_0", R.layout.popup_bottom_wheel);
        LAYOUT_IDS.put("layout/view_webview_0", R.layout.view_webview);
    }

    /**
     * Returns null for a layoutId this module does not own. Throws when the root view's tag is
     * missing or names a different layout. Otherwise builds the binding named by the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checked before the tag, so views from layouts owned by other mappers, which may carry
        // other tags, are declined with null instead of rejected. containsValue scans all 246
        // values, so every call makes one linear pass.
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        // A null tag means the view carries no data binding tag, so no binding class can be chosen
        // for it.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag and the id must name the same layout. A tag that is not a String, or not a key
        // here, gets null from the map and fails this check as well. This keeps the String cast
        // below from throwing ClassCastException.
        if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // Each case builds the PascalCase form of the resource name plus BindingImpl, e.g.
        // activity_sign_up_step1 → ActivitySignUpStep1BindingImpl. Case order does not need to
        // match the map's order.
        switch ((String) tag) {
            case "layout/activity_account_error_0":
                return new com.landarel.comma.databinding.ActivityAccountErrorBindingImpl(component, view);
            case "layout/activity_account_setting_0":
                return new com.landarel.comma.databinding.ActivityAccountSettingBindingImpl(component, view);
            case "layout/activity_ad_message_0":
                return new com.landarel.comma.databinding.ActivityAdMessageBindingImpl(component, view);
            case "layout/activity_app_password_0":
                return new com.landarel.comma.databinding.ActivityAppPasswordBindingImpl(component, view);
            case "layout/activity_assets_email_auth_0":
                return new com.landarel.comma.databinding.ActivityAssetsEmailAuthBindingImpl(component, view);
            case "layout/activity_assets_password_setting_0":
                return new com.landarel.comma.databinding.ActivityAssetsPasswordSettingBindingImpl(component, view);
            case "layout/activity_assets_setting_0":
                return new com.landarel.comma.databinding.ActivityAssetsSettingBindingImpl(component, view);
            case "layout/activity_auth_password_0":
                return new com.landarel.comma.databinding.ActivityAuthPasswordBindingImpl(component, view);
            case "layout/activity_black_list_0":
                return new com.landarel.comma.databinding.ActivityBlackListBindingImpl(component, view);
            case "layout/activity_brand_detail_0":
                return new com.landarel.comma.databinding.ActivityBrandDetailBindingImpl(component, view);
            case "layout/activity_bug_report_0":
                return new com.landarel.comma.databinding.ActivityBugReportBindingImpl(component, view);
            case "layout/activity_call_wait_0":
                return new com.landarel.comma.databinding.ActivityCallWaitBindingImpl(component, view);
            case "layout/activity_camera_translation_0":
                return new com.landarel.comma.databinding.ActivityCameraTranslationBindingImpl(component, view);
            case "layout/activity_category_rank_main_0":
                return new com.landarel.comma.databinding.ActivityCategoryRankMainBindingImpl(component, view);
            case "layout/activity_change_chat_image_0":
                return new com.landarel.comma.databinding.ActivityChangeChatImageBindingImpl(component, view);
            case "layout/activity_change_chat_name_0":
                return new com.landarel.comma.databinding.ActivityChangeChatNameBindingImpl(component, view);
            case "layout/activity_change_friend_name_0":
                return new com.landarel.comma.databinding.ActivityChangeFriendNameBindingImpl(component, view);
            case "layout/activity_change_name_0":
                return new com.landarel.comma.databinding.ActivityChangeNameBindingImpl(component, view);
            case "layout/activity_charge_commapay_0":
                return new com.landarel.comma.databinding.ActivityChargeCommapayBindingImpl(component, view);
            case "layout/activity_chat_invite_friend_0":
                return new com.landarel.comma.databinding.ActivityChatInviteFriendBindingImpl(component, view);
            case "layout/activity_chat_member_list_0":
                return new com.landarel.comma.databinding.ActivityChatMemberListBindingImpl(component, view);
            case "layout/activity_chat_setting_trans_lang_0":
                return new com.landarel.comma.databinding.ActivityChatSettingTransLangBindingImpl(component, view);
            case "layout/activity_chatting_background_0":
                return new com.landarel.comma.databinding.ActivityChattingBackgroundBindingImpl(component, view);
            case "layout/activity_chatting_detail_0":
                return new com.landarel.comma.databinding.ActivityChattingDetailBindingImpl(component, view);
            case "layout/activity_chatting_language_list_0":
                return new com.landarel.comma.databinding.ActivityChattingLanguageListBindingImpl(component, view);
            case "layout/activity_chatting_setting_0":
                return new com.landarel.comma.databinding.ActivityChattingSettingBindingImpl(component, view);
            case "layout/activity_chatting_trans_language_0":
                return new com.landarel.comma.databinding.ActivityChattingTransLanguageBindingImpl(component, view);
            case "layout/activity_cmcoin_exchange_0":
                return new com.landarel.comma.databinding.ActivityCmcoinExchangeBindingImpl(component, view);
            case "layout/activity_comma_channel_category_0":
                return new com.landarel.comma.databinding.ActivityCommaChannelCategoryBindingImpl(component, view);
            case "layout/activity_comma_friend_0":
                return new com.landarel.comma.databinding.ActivityCommaFriendBindingImpl(component, view);
            case "layout/activity_comma_friend_profile_0":
                return new com.landarel.comma.databinding.ActivityCommaFriendProfileBindingImpl(component, view);
            case "layout/activity_comma_news_detail_0":
                return new com.landarel.comma.databinding.ActivityCommaNewsDetailBindingImpl(component, view);
            case "layout/activity_comma_profile_0":
                return new com.landarel.comma.databinding.ActivityCommaProfileBindingImpl(component, view);
            case "layout/activity_commapay_charge_0":
                return new com.landarel.comma.databinding.ActivityCommapayChargeBindingImpl(component, view);
            case "layout/activity_community_info_0":
                return new com.landarel.comma.databinding.ActivityCommunityInfoBindingImpl(component, view);
            case "layout/activity_create_open_chat_category_0":
                return new com.landarel.comma.databinding.ActivityCreateOpenChatCategoryBindingImpl(component, view);
            case "layout/activity_create_open_chat_step1_0":
                return new com.landarel.comma.databinding.ActivityCreateOpenChatStep1BindingImpl(component, view);
            case "layout/activity_create_open_chat_step2_0":
                return new com.landarel.comma.databinding.ActivityCreateOpenChatStep2BindingImpl(component, view);
            case "layout/activity_create_open_chat_step3_0":
                return new com.landarel.comma.databinding.ActivityCreateOpenChatStep3BindingImpl(component, view);
            case "layout/activity_create_open_chat_step4_0":
                return new com.landarel.comma.databinding.ActivityCreateOpenChatStep4BindingImpl(component, view);
            case "layout/activity_create_voice_chat_0":
                return new com.landarel.comma.databinding.ActivityCreateVoiceChatBindingImpl(component, view);
            case "layout/activity_crop_image_0":
                return new com.landarel.comma.databinding.ActivityCropImageBindingImpl(component, view);
            case "layout/activity_custom_gallery_0":
                return new com.landarel.comma.databinding.ActivityCustomGalleryBindingImpl(component, view);
            case "layout/activity_default_background_0":
                return new com.landarel.comma.databinding.ActivityDefaultBackgroundBindingImpl(component, view);
            case "layout/activity_edit_invite_friend_0":
                return new com.landarel.comma.databinding.ActivityEditInviteFriendBindingImpl(component, view);
            case "layout/activity_edit_open_chat_info_0":
                return new com.landarel.comma.databinding.ActivityEditOpenChatInfoBindingImpl(component, view);
            case "layout/activity_edit_user_email_0":
                return new com.landarel.comma.databinding.ActivityEditUserEmailBindingImpl(component, view);
            case "layout/activity_faq_category_0":
                return new com.landarel.comma.databinding.ActivityFaqCategoryBindingImpl(component, view);
            case "layout/activity_find_friend_id_num_0":
                return new com.landarel.comma.databinding.ActivityFindFriendIdNumBindingImpl(component, view);
            case "layout/activity_find_id_0":
                return new com.landarel.comma.databinding.ActivityFindIdBindingImpl(component, view);
            case "layout/activity_find_password_0":
                return new com.landarel.comma.databinding.ActivityFindPasswordBindingImpl(component, view);
            case "layout/activity_franchise_0":
                return new com.landarel.comma.databinding.ActivityFranchiseBindingImpl(component, view);
            case "layout/activity_franchise_detail_0":
                return new com.landarel.comma.databinding.ActivityFranchiseDetailBindingImpl(component, view);
            case "layout/activity_free_charge_commacoin_0":
                return new com.landarel.comma.databinding.ActivityFreeChargeCommacoinBindingImpl(component, view);
            case "layout/activity_friend_profile_0":
                return new com.landarel.comma.databinding.ActivityFriendProfileBindingImpl(component, view);
            case "layout/activity_friend_search_0":
                return new com.landarel.comma.databinding.ActivityFriendSearchBindingImpl(component, view);
            case "layout/activity_friend_setting_0":
                return new com.landarel.comma.databinding.ActivityFriendSettingBindingImpl(component, view);
            case "layout/activity_gift_shop_detail_0":
                return new com.landarel.comma.databinding.ActivityGiftShopDetailBindingImpl(component, view);
            case "layout/activity_giftshop_0":
                return new com.landarel.comma.databinding.ActivityGiftshopBindingImpl(component, view);
            case "layout/activity_input_share_data_0":
                return new com.landarel.comma.databinding.ActivityInputShareDataBindingImpl(component, view);
            case "layout/activity_inquiry_0":
                return new com.landarel.comma.databinding.ActivityInquiryBindingImpl(component, view);
            case "layout/activity_intro_0":
                return new com.landarel.comma.databinding.ActivityIntroBindingImpl(component, view);
            case "layout/activity_invite_friend_0":
                return new com.landarel.comma.databinding.ActivityInviteFriendBindingImpl(component, view);
            case "layout/activity_login_0":
                return new com.landarel.comma.databinding.ActivityLoginBindingImpl(component, view);
            case "layout/activity_login_combine_0":
                return new com.landarel.comma.databinding.ActivityLoginCombineBindingImpl(component, view);
            case "layout/activity_login_result_0":
                return new com.landarel.comma.databinding.ActivityLoginResultBindingImpl(component, view);
            case "layout/activity_main_0":
                return new com.landarel.comma.databinding.ActivityMainBindingImpl(component, view);
            case "layout/activity_main_tab_0":
                return new com.landarel.comma.databinding.ActivityMainTabBindingImpl(component, view);
            case "layout/activity_mall_0":
                return new com.landarel.comma.databinding.ActivityMallBindingImpl(component, view);
            case "layout/activity_manage_friend_0":
                return new com.landarel.comma.databinding.ActivityManageFriendBindingImpl(component, view);
            case "layout/activity_my_community_0":
                return new com.landarel.comma.databinding.ActivityMyCommunityBindingImpl(component, view);
            case "layout/activity_my_profile_0":
                return new com.landarel.comma.databinding.ActivityMyProfileBindingImpl(component, view);
            case "layout/activity_my_qrcode_0":
                return new com.landarel.comma.databinding.ActivityMyQrcodeBindingImpl(component, view);
            case "layout/activity_notice_0":
                return new com.landarel.comma.databinding.ActivityNoticeBindingImpl(component, view);
            case "layout/activity_notice_detail_0":
                return new com.landarel.comma.databinding.ActivityNoticeDetailBindingImpl(component, view);
            case "layout/activity_old_remit_friend_0":
                return new com.landarel.comma.databinding.ActivityOldRemitFriendBindingImpl(component, view);
            case "layout/activity_open_chat_alarm_setting_0":
                return new com.landarel.comma.databinding.ActivityOpenChatAlarmSettingBindingImpl(component, view);
            case "layout/activity_open_chat_declare_0":
                return new com.landarel.comma.databinding.ActivityOpenChatDeclareBindingImpl(component, view);
            case "layout/activity_open_chat_deep_link_0":
                return new com.landarel.comma.databinding.ActivityOpenChatDeepLinkBindingImpl(component, view);
            case "layout/activity_open_chat_friend_profile_0":
                return new com.landarel.comma.databinding.ActivityOpenChatFriendProfileBindingImpl(component, view);
            case "layout/activity_open_chat_gallery_0":
                return new com.landarel.comma.databinding.ActivityOpenChatGalleryBindingImpl(component, view);
            case "layout/activity_open_chat_link_0":
                return new com.landarel.comma.databinding.ActivityOpenChatLinkBindingImpl(component, view);
            case "layout/activity_open_chat_member_list_0":
                return new com.landarel.comma.databinding.ActivityOpenChatMemberListBindingImpl(component, view);
            case "layout/activity_open_chat_notice_0":
                return new com.landarel.comma.databinding.ActivityOpenChatNoticeBindingImpl(component, view);
            case "layout/activity_open_chat_user_setting_0":
                return new com.landarel.comma.databinding.ActivityOpenChatUserSettingBindingImpl(component, view);
            case "layout/activity_open_chatting_detail_0":
                return new com.landarel.comma.databinding.ActivityOpenChattingDetailBindingImpl(component, view);
            case "layout/activity_open_community_main_0":
                return new com.landarel.comma.databinding.ActivityOpenCommunityMainBindingImpl(component, view);
            case "layout/activity_open_notice_detail_0":
                return new com.landarel.comma.databinding.ActivityOpenNoticeDetailBindingImpl(component, view);
            case "layout/activity_open_notice_like_0":
                return new com.landarel.comma.databinding.ActivityOpenNoticeLikeBindingImpl(component, view);
            case "layout/activity_open_notice_reply_0":
                return new com.landarel.comma.databinding.ActivityOpenNoticeReplyBindingImpl(component, view);
            case "layout/activity_open_profile_input_0":
                return new com.landarel.comma.databinding.ActivityOpenProfileInputBindingImpl(component, view);
            case "layout/activity_open_profile_setting_0":
                return new com.landarel.comma.databinding.ActivityOpenProfileSettingBindingImpl(component, view);
            case "layout/activity_open_webview_0":
                return new com.landarel.comma.databinding.ActivityOpenWebviewBindingImpl(component, view);
            case "layout/activity_pass_message_0":
                return new com.landarel.comma.databinding.ActivityPassMessageBindingImpl(component, view);
            case "layout/activity_password_input_0":
                return new com.landarel.comma.databinding.ActivityPasswordInputBindingImpl(component, view);
            case "layout/activity_past_event_rank_0":
                return new com.landarel.comma.databinding.ActivityPastEventRankBindingImpl(component, view);
            case "layout/activity_pay_password_0":
                return new com.landarel.comma.databinding.ActivityPayPasswordBindingImpl(component, view);
            case "layout/activity_permission_0":
                return new com.landarel.comma.databinding.ActivityPermissionBindingImpl(component, view);
            case "layout/activity_personal_auth_0":
                return new com.landarel.comma.databinding.ActivityPersonalAuthBindingImpl(component, view);
            case "layout/activity_phone_auth_0":
                return new com.landarel.comma.databinding.ActivityPhoneAuthBindingImpl(component, view);
            case "layout/activity_photo_viewer_0":
                return new com.landarel.comma.databinding.ActivityPhotoViewerBindingImpl(component, view);
            case "layout/activity_photo_viewer_list_0":
                return new com.landarel.comma.databinding.ActivityPhotoViewerListBindingImpl(component, view);
            case "layout/activity_privacy_and_usage_0":
                return new com.landarel.comma.databinding.ActivityPrivacyAndUsageBindingImpl(component, view);
            case "layout/activity_qr_code_scanner_0":
                return new com.landarel.comma.databinding.ActivityQrCodeScannerBindingImpl(component, view);
            case "layout/activity_qr_pay_franchise_0":
                return new com.landarel.comma.databinding.ActivityQrPayFranchiseBindingImpl(component, view);
            case "layout/activity_qr_payment_0":
                return new com.landarel.comma.databinding.ActivityQrPaymentBindingImpl(component, view);
            case "layout/activity_recent_deposit_account_0":
                return new com.landarel.comma.databinding.ActivityRecentDepositAccountBindingImpl(component, view);
            case "layout/activity_recm_comma_friend_0":
                return new com.landarel.comma.databinding.ActivityRecmCommaFriendBindingImpl(component, view);
            case "layout/activity_recm_friend_list_0":
                return new com.landarel.comma.databinding.ActivityRecmFriendListBindingImpl(component, view);
            case "layout/activity_regist_notice_0":
                return new com.landarel.comma.databinding.ActivityRegistNoticeBindingImpl(component, view);
            case "layout/activity_register_0":
                return new com.landarel.comma.databinding.ActivityRegisterBindingImpl(component, view);
            case "layout/activity_remit_account_0":
                return new com.landarel.comma.databinding.ActivityRemitAccountBindingImpl(component, view);
            case "layout/activity_remit_comma_pay_0":
                return new com.landarel.comma.databinding.ActivityRemitCommaPayBindingImpl(component, view);
            // These cases are ordered differently from their map entries; only the exact string
            // match matters.
            case "layout/activity_setting_password_0":
                return new com.landarel.comma.databinding.ActivitySettingPasswordBindingImpl(component, view);
            case "layout/activity_state_message_0":
                return new com.landarel.comma.databinding.ActivityStateMessageBindingImpl(component, view);
            case "layout/activity_version_0":
                return new com.landarel.comma.databinding.ActivityVersionBindingImpl(component, view);
            case "layout/activity_exchange_0":
                return new com.landarel.comma.databinding.ActivityExchangeBindingImpl(component, view);
            case "layout/activity_contact_test_0":
                return new com.landarel.comma.databinding.ActivityContactTestBindingImpl(component, view);
            case "layout/activity_remit_friend_0":
                return new com.landarel.comma.databinding.ActivityRemitFriendBindingImpl(component, view);
            case "layout/activity_remittance_0":
                return new com.landarel.comma.databinding.ActivityRemittanceBindingImpl(component, view);
            case "layout/activity_reward_ad_0":
                return new com.landarel.comma.databinding.ActivityRewardAdBindingImpl(component, view);
            case "layout/activity_reward_point_explan_0":
                return new com.landarel.comma.databinding.ActivityRewardPointExplanBindingImpl(component, view);
            case "layout/activity_search_chatting_0":
                return new com.landarel.comma.databinding.ActivitySearchChattingBindingImpl(component, view);
            case "layout/activity_search_community_0":
                return new com.landarel.comma.databinding.ActivitySearchCommunityBindingImpl(component, view);
            case "layout/activity_select_chat_friend_0":
                return new com.landarel.comma.databinding.ActivitySelectChatFriendBindingImpl(component, view);
            case "layout/activity_select_friend_0":
                return new com.landarel.comma.databinding.ActivitySelectFriendBindingImpl(component, view);
            case "layout/activity_select_voice_chat_friend_0":
                return new com.landarel.comma.databinding.ActivitySelectVoiceChatFriendBindingImpl(component, view);
            case "layout/activity_send_cmcoin_0":
                return new com.landarel.comma.databinding.ActivitySendCmcoinBindingImpl(component, view);
            case "layout/activity_send_image_preview_0":
                return new com.landarel.comma.databinding.ActivitySendImagePreviewBindingImpl(component, view);
            case "layout/activity_send_usdt_0":
                return new com.landarel.comma.databinding.ActivitySendUsdtBindingImpl(component, view);
            case "layout/activity_send_video_preview_0":
                return new com.landarel.comma.databinding.ActivitySendVideoPreviewBindingImpl(component, view);
            case "layout/activity_service_quit_0":
                return new com.landarel.comma.databinding.ActivityServiceQuitBindingImpl(component, view);
            case "layout/activity_setting_additional_info_0":
                return new com.landarel.comma.databinding.ActivitySettingAdditionalInfoBindingImpl(component, view);
            case "layout/activity_setting_app_language_0":
                return new com.landarel.comma.databinding.ActivitySettingAppLanguageBindingImpl(component, view);
            case "layout/activity_setting_lock_0":
                return new com.landarel.comma.databinding.ActivitySettingLockBindingImpl(component, view);
            case "layout/activity_setting_main_0":
                return new com.landarel.comma.databinding.ActivitySettingMainBindingImpl(component, view);
            case "layout/activity_setting_my_profile_0":
                return new com.landarel.comma.databinding.ActivitySettingMyProfileBindingImpl(component, view);
            case "layout/activity_setting_translate_lang_0":
                return new com.landarel.comma.databinding.ActivitySettingTranslateLangBindingImpl(component, view);
            case "layout/activity_sign_up_step1_0":
                return new com.landarel.comma.databinding.ActivitySignUpStep1BindingImpl(component, view);
            case "layout/activity_signup_agreement_0":
                return new com.landarel.comma.databinding.ActivitySignupAgreementBindingImpl(component, view);
            case "layout/activity_splash_0":
                return new com.landarel.comma.databinding.ActivitySplashBindingImpl(component, view);
            case "layout/activity_study_room_0":
                return new com.landarel.comma.databinding.ActivityStudyRoomBindingImpl(component, view);
            case "layout/activity_transactions_0":
                return new com.landarel.comma.databinding.ActivityTransactionsBindingImpl(component, view);
            // Digits stay in place when the name is converted: activity_translate_1on1 →
            // ActivityTranslate1on1BindingImpl.
            case "layout/activity_translate_1on1_0":
                return new com.landarel.comma.databinding.ActivityTranslate1on1BindingImpl(component, view);
            case "layout/activity_translate_history_0":
                return new com.landarel.comma.databinding.ActivityTranslateHistoryBindingImpl(component, view);
            case "layout/activity_translate_result_0":
                return new com.landarel.comma.databinding.ActivityTranslateResultBindingImpl(component, view);
            case "layout/activity_usage_history_0":
                return new com.landarel.comma.databinding.ActivityUsageHistoryBindingImpl(component, view);
            case "layout/activity_usdt_exchange_0":
                return new com.landarel.comma.databinding.ActivityUsdtExchangeBindingImpl(component, view);
            case "layout/activity_usdt_transactions_0":
                return new com.landarel.comma.databinding.ActivityUsdtTransactionsBindingImpl(component, view);
            case "layout/activity_video_call_0":
                return new com.landarel.comma.databinding.ActivityVideoCallBindingImpl(component, view);
            case "layout/activity_voice_call_0":
                return new com.landarel.comma.databinding.ActivityVoiceCallBindingImpl(component, view);
            case "layout/activity_voice_chatting_detail_0":
                return new com.landarel.comma.databinding.ActivityVoiceChattingDetailBindingImpl(component, view);
            case "layout/activity_wallet_cmpay_0":
                return new com.landarel.comma.databinding.ActivityWalletCmpayBindingImpl(component, view);
            case "layout/activity_wallet_email_cert_0":
                return new com.landarel.comma.databinding.ActivityWalletEmailCertBindingImpl(component, view);
            case "layout/activity_wallet_home_0":
                return new com.landarel.comma.databinding.ActivityWalletHomeBindingImpl(component, view);
            case "layout/activity_wallet_usdt_0":
                return new com.landarel.comma.databinding.ActivityWalletUsdtBindingImpl(component, view);
            case "layout/chat_delete_message_0":
                return new com.landarel.comma.databinding.ChatDeleteMessageBindingImpl(component, view);
            case "layout/chat_delete_message_you_0":
                return new com.landarel.comma.databinding.ChatDeleteMessageYouBindingImpl(component, view);
            case "layout/chat_file_me_item_0":
                return new com.landarel.comma.databinding.ChatFileMeItemBindingImpl(component, view);
            case "layout/chat_file_you_item_0":
                return new com.landarel.comma.databinding.ChatFileYouItemBindingImpl(component, view);
            case "layout/chat_friend_item_0":
                return new com.landarel.comma.databinding.ChatFriendItemBindingImpl(component, view);
            case "layout/chat_text_you_item_0":
                return new com.landarel.comma.databinding.ChatTextYouItemBindingImpl(component, view);
            case "layout/chat_voice_chat_you_item_0":
                return new com.landarel.comma.databinding.ChatVoiceChatYouItemBindingImpl(component, view);
            case "layout/chat_voice_you_item_0":
                return new com.landarel.comma.databinding.ChatVoiceYouItemBindingImpl(component, view);
            case "layout/chatting_date_item_0":
                return new com.landarel.comma.databinding.ChattingDateItemBindingImpl(component, view);
            case "layout/chatting_system_item_0":
                return new com.landarel.comma.databinding.ChattingSystemItemBindingImpl(component, view);
            case "layout/child_contact_0":
                return new com.landarel.comma.databinding.ChildContactBindingImpl(component, view);
            case "layout/child_friend_0":
                return new com.landarel.comma.databinding.ChildFriendBindingImpl(component, view);
            case "layout/child_header_0":
                return new com.landarel.comma.databinding.ChildHeaderBindingImpl(component, view);
            case "layout/comma_channel_category_item_0":
                return new com.landarel.comma.databinding.CommaChannelCategoryItemBindingImpl(component, view);
            case "layout/comma_channel_list_item_0":
                return new com.landarel.comma.databinding.CommaChannelListItemBindingImpl(component, view);
            case "layout/comma_channel_list_type_item_0":
                return new com.landarel.comma.databinding.CommaChannelListTypeItemBindingImpl(component, view);
            case "layout/dialog_ad_reward_0":
                return new com.landarel.comma.databinding.DialogAdRewardBindingImpl(component, view);
            case "layout/dialog_admob_webview_0":
                return new com.landarel.comma.databinding.DialogAdmobWebviewBindingImpl(component, view);
            case "layout/dialog_cancel_translate_0":
                return new com.landarel.comma.databinding.DialogCancelTranslateBindingImpl(component, view);
            case "layout/dialog_cmpay_charge_alert_0":
                return new com.landarel.comma.databinding.DialogCmpayChargeAlertBindingImpl(component, view);
            case "layout/dialog_comma_0":
                return new com.landarel.comma.databinding.DialogCommaBindingImpl(component, view);
            case "layout/dialog_comma_channel_register_0":
                return new com.landarel.comma.databinding.DialogCommaChannelRegisterBindingImpl(component, view);
            case "layout/dialog_comma_list_0":
                return new com.landarel.comma.databinding.DialogCommaListBindingImpl(component, view);
            case "layout/dialog_comma_two_button_0":
                return new com.landarel.comma.databinding.DialogCommaTwoButtonBindingImpl(component, view);
            case "layout/dialog_country_list_0":
                return new com.landarel.comma.databinding.DialogCountryListBindingImpl(component, view);
            case "layout/dialog_event_confirm_0":
                return new com.landarel.comma.databinding.DialogEventConfirmBindingImpl(component, view);
            case "layout/dialog_finger_print_auth_0":
                return new com.landarel.comma.databinding.DialogFingerPrintAuthBindingImpl(component, view);
            case "layout/dialog_finger_print_setting_0":
                return new com.landarel.comma.databinding.DialogFingerPrintSettingBindingImpl(component, view);
            case "layout/dialog_force_update_0":
                return new com.landarel.comma.databinding.DialogForceUpdateBindingImpl(component, view);
            case "layout/dialog_gift_box_0":
                return new com.landarel.comma.databinding.DialogGiftBoxBindingImpl(component, view);
            case "layout/dialog_mall_auth_0":
                return new com.landarel.comma.databinding.DialogMallAuthBindingImpl(component, view);
            case "layout/dialog_one_button_0":
                return new com.landarel.comma.databinding.DialogOneButtonBindingImpl(component, view);
            case "layout/dialog_reward_0":
                return new com.landarel.comma.databinding.DialogRewardBindingImpl(component, view);
            case "layout/dialog_select_alert_0":
                return new com.landarel.comma.databinding.DialogSelectAlertBindingImpl(component, view);
            case "layout/dialog_travel_auth_0":
                return new com.landarel.comma.databinding.DialogTravelAuthBindingImpl(component, view);
            case "layout/dialog_update_0":
                return new com.landarel.comma.databinding.DialogUpdateBindingImpl(component, view);
            // A one-letter segment still becomes its own capital: fragment_c_code_remit_view_pager
            // → FragmentCCodeRemitViewPagerBindingImpl.
            case "layout/fragment_c_code_remit_view_pager_0":
                return new com.landarel.comma.databinding.FragmentCCodeRemitViewPagerBindingImpl(component, view);
            case "layout/fragment_cm_pay_history_view_pager_0":
                return new com.landarel.comma.databinding.FragmentCmPayHistoryViewPagerBindingImpl(component, view);
            case "layout/fragment_comma_channel_list_0":
                return new com.landarel.comma.databinding.FragmentCommaChannelListBindingImpl(component, view);
            case "layout/fragment_comma_pay_0":
                return new com.landarel.comma.databinding.FragmentCommaPayBindingImpl(component, view);
            case "layout/fragment_comma_recommend_channel_list_0":
                return new com.landarel.comma.databinding.FragmentCommaRecommendChannelListBindingImpl(component, view);
            case "layout/fragment_commapay_charge_0":
                return new com.landarel.comma.databinding.FragmentCommapayChargeBindingImpl(component, view);
            case "layout/fragment_commapay_free_0":
                return new com.landarel.comma.databinding.FragmentCommapayFreeBindingImpl(component, view);
            case "layout/fragment_commapay_recm_friend_0":
                return new com.landarel.comma.databinding.FragmentCommapayRecmFriendBindingImpl(component, view);
            case "layout/fragment_faq_list_0":
                return new com.landarel.comma.databinding.FragmentFaqListBindingImpl(component, view);
            case "layout/fragment_friend_remit_view_pager_0":
                return new com.landarel.comma.databinding.FragmentFriendRemitViewPagerBindingImpl(component, view);
            case "layout/fragment_giftshop_brand_0":
                return new com.landarel.comma.databinding.FragmentGiftshopBrandBindingImpl(component, view);
            case "layout/fragment_giftshop_popular_0":
                return new com.landarel.comma.databinding.FragmentGiftshopPopularBindingImpl(component, view);
            case "layout/fragment_group_friend_0":
                return new com.landarel.comma.databinding.FragmentGroupFriendBindingImpl(component, view);
            case "layout/fragment_inquiry_input_0":
                return new com.landarel.comma.databinding.FragmentInquiryInputBindingImpl(component, view);
            case "layout/fragment_main_channel_0":
                return new com.landarel.comma.databinding.FragmentMainChannelBindingImpl(component, view);
            case "layout/fragment_main_chatting_0":
                return new com.landarel.comma.databinding.FragmentMainChattingBindingImpl(component, view);
            case "layout/fragment_main_contents_0":
                return new com.landarel.comma.databinding.FragmentMainContentsBindingImpl(component, view);
            case "layout/fragment_main_friend_0":
                return new com.landarel.comma.databinding.FragmentMainFriendBindingImpl(component, view);
            case "layout/fragment_main_translate_0":
                return new com.landarel.comma.databinding.FragmentMainTranslateBindingImpl(component, view);
            case "layout/fragment_mall_info_0":
                return new com.landarel.comma.databinding.FragmentMallInfoBindingImpl(component, view);
            case "layout/fragment_mall_point_change_0":
                return new com.landarel.comma.databinding.FragmentMallPointChangeBindingImpl(component, view);
            case "layout/fragment_open_community_0":
                return new com.landarel.comma.databinding.FragmentOpenCommunityBindingImpl(component, view);
            case "layout/fragment_qna_list_0":
                return new com.landarel.comma.databinding.FragmentQnaListBindingImpl(component, view);
            case "layout/fragment_transaction_view_pager_0":
                return new com.landarel.comma.databinding.FragmentTransactionViewPagerBindingImpl(component, view);
            case "layout/grid_list_items_link_0":
                return new com.landarel.comma.databinding.GridListItemsLinkBindingImpl(component, view);
            case "layout/horizontal_recycler_item_0":
                return new com.landarel.comma.databinding.HorizontalRecyclerItemBindingImpl(component, view);
            case "layout/inner_open_chat_side_menu_0":
                return new com.landarel.comma.databinding.InnerOpenChatSideMenuBindingImpl(component, view);
            case "layout/inner_open_chatting_detail_0":
                return new com.landarel.comma.databinding.InnerOpenChattingDetailBindingImpl(component, view);
            case "layout/inner_voice_chat_side_menu_0":
                return new com.landarel.comma.databinding.InnerVoiceChatSideMenuBindingImpl(component, view);
            case "layout/layout_call_window_0":
                return new com.landarel.comma.databinding.LayoutCallWindowBindingImpl(component, view);
            case "layout/layout_comment_item_0":
                return new com.landarel.comma.databinding.LayoutCommentItemBindingImpl(component, view);
            case "layout/layout_contact_list_item_0":
                return new com.landarel.comma.databinding.LayoutContactListItemBindingImpl(component, view);
            case "layout/layout_custom_error_0":
                return new com.landarel.comma.databinding.LayoutCustomErrorBindingImpl(component, view);
            case "layout/layout_declare_reason_0":
                return new com.landarel.comma.databinding.LayoutDeclareReasonBindingImpl(component, view);
            case "layout/layout_emoji_tab_0":
                return new com.landarel.comma.databinding.LayoutEmojiTabBindingImpl(component, view);
            case "layout/layout_gift_item_0":
                return new com.landarel.comma.databinding.LayoutGiftItemBindingImpl(component, view);
            case "layout/layout_group_single_view_0":
                return new com.landarel.comma.databinding.LayoutGroupSingleViewBindingImpl(component, view);
            case "layout/layout_group_view_0":
                return new com.landarel.comma.databinding.LayoutGroupViewBindingImpl(component, view);
            case "layout/layout_main_footer_0":
                return new com.landarel.comma.databinding.LayoutMainFooterBindingImpl(component, view);
            case "layout/layout_new_item_0":
                return new com.landarel.comma.databinding.LayoutNewItemBindingImpl(component, view);
            case "layout/layout_open_chat_list_0":
                return new com.landarel.comma.databinding.LayoutOpenChatListBindingImpl(component, view);
            case "layout/layout_permission_0":
                return new com.landarel.comma.databinding.LayoutPermissionBindingImpl(component, view);
            case "layout/layout_permission2_0":
                return new com.landarel.comma.databinding.LayoutPermission2BindingImpl(component, view);
            case "layout/layout_read_hear_0":
                return new com.landarel.comma.databinding.LayoutReadHearBindingImpl(component, view);
            case "layout/layout_update_item_0":
                return new com.landarel.comma.databinding.LayoutUpdateItemBindingImpl(component, view);
            case "layout/list_item_new_chat_0":
                return new com.landarel.comma.databinding.ListItemNewChatBindingImpl(component, view);
            case "layout/list_item_open_chat_friend_0":
                return new com.landarel.comma.databinding.ListItemOpenChatFriendBindingImpl(component, view);
            case "layout/list_items_category_rank_0":
                return new com.landarel.comma.databinding.ListItemsCategoryRankBindingImpl(component, view);
            case "layout/list_items_open_chat_member_0":
                return new com.landarel.comma.databinding.ListItemsOpenChatMemberBindingImpl(component, view);
            case "layout/list_items_open_chat_notice_0":
                return new com.landarel.comma.databinding.ListItemsOpenChatNoticeBindingImpl(component, view);
            case "layout/list_items_open_notice_like_0":
                return new com.landarel.comma.databinding.ListItemsOpenNoticeLikeBindingImpl(component, view);
            case "layout/list_items_open_notice_reply_0":
                return new com.landarel.comma.databinding.ListItemsOpenNoticeReplyBindingImpl(component, view);
            case "layout/popup_bottom_wheel_0":
                return new com.landarel.comma.databinding.PopupBottomWheelBindingImpl(component, view);
            case "layout/view_webview_0":
                return new com.landarel.comma.databinding.ViewWebviewBindingImpl(component, view);
        }
        // Reached only when a key is in the map but has no case above, because the tag check has
        // already passed. A map entry added without a case ends here with null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Converts a tag to a layout id. A null or unknown tag gives 0, which is never an Android
     * resource id, so callers can treat 0 as not found.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all has a name here; every other id yields null.
        return localId == BR._all ? "_all" : null;
    }
}
