package vn.brivinia.mytvb2c.model

import unnamed.JsonName

class TopupModel {
    @JsonName("start")
    var start = 0

    @JsonName("end")
    var end = 0

    @JsonName("result")
    var result = 0

    @JsonName("month")
    var month = ""

    /**
     * This is bound to the JSON key paging, not page.
     */
    @JsonName("paging")
    var page = 0

    @JsonName("year")
    var year = ""

    @JsonName("message")
    var message: String = ""

    @JsonName("desc")
    var desc: String = ""

    @JsonName("data")
    var data: List<Data> = ArrayList()

    class Data {

        @JsonName("USERNAME")
        var username: String = ""

        @JsonName("CLICKTIME")
        var clickTime: String = ""

        @JsonName("CONTENTNAME")
        var contentName: String = ""

        @JsonName("SRVNAME")
        var srvname: String = ""

        // SUMFEE is held as a String, so any arithmetic on it needs parsing first.
        @JsonName("SUMFEE")
        var sumFee: String = ""

    }

}
