package vn.brivinia.mytvb2c.views.vnpt_meeting

import vn.brivinia.mytvb2c.views.web.WebActivity

/**
 * The meetings screen the left menu's "hnth-web" action opens: WebActivity, whose page is the
 * meetings list, under the name the menu gives it.
 */
typealias VNPTMeetingActivity = WebActivity
