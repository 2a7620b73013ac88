package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.ActionOutput;

public class GetActionByIdMethodResponse extends ServerResponse<GetActionByIdMethodResponse.Result> {

    /**
     * Holds the action under JSON key "value"; stays null when the key is absent or null.
     */
    public static class Result {

        ActionOutput value;


        public ActionOutput getValue() {
            return value;
        }

        public void setValue(ActionOutput value) {
            this.value = value;
        }


    }
}
