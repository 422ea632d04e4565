package com.qualatec.im.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;
import androidx.window.embedding.RuleController;

import java.util.Collections;
import java.util.List;

/**
 * Installs activity embedding split rules through androidx.startup when the app starts.
 */
public class SplitInitializer implements Initializer<RuleController> {
    @NonNull
    @Override
    public RuleController create(@NonNull Context context) {
        RuleController ruleController = RuleController.getInstance(context);
        // setRules replaces any rules already registered with the rules parsed from this XML
        // resource. A parse failure surfaces as an unchecked exception from parseRules.
        ruleController.setRules(RuleController.parseRules(context, 2132213769));
        return ruleController;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
