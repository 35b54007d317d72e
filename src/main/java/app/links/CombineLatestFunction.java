/*
 * Recomputes a MediatorLiveData from the latest values of two LiveData sources each time it is
 * invoked, ignoring the value it is called with. Each call reads both sources' current values,
 * feeds them to the combiner and sets the result on the mediator, so a change in either source
 * yields a fresh combined value.
 */
package app.links;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.feature.actions.ValueCombiner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class CombineLatestFunction implements Function1 {
    public final int $switch_field;
    public final LiveData first;
    public final Function2 combiner;
    public final LiveData second;
    public final MediatorLiveData target;

    public CombineLatestFunction(MediatorLiveData mediator, ValueCombiner valueCombiner, androidx.lifecycle.LiveData firstSource, androidx.lifecycle.LiveData secondSource, int switchField) {
        this.$switch_field = switchField;
        this.target = mediator;
        this.combiner = valueCombiner;
        this.first = firstSource;
        this.second = secondSource;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int switchField = this.$switch_field;
        MutableLiveData target = this.target;
        Function2 combiner = this.combiner;
        LiveData secondSource = this.second;
        LiveData firstSource = this.first;
        // Either switch value takes the same path. With first at 2, second at 3 and an adding
        // combiner, the mediator becomes 5. A source that never received a value contributes null.
        switch (switchField) {
            case 0:
                target.setValue(combiner.invoke(firstSource.getValue(), secondSource.getValue()));
                return unit;
            default:
                target.setValue(combiner.invoke(firstSource.getValue(), secondSource.getValue()));
                return unit;
        }
    }
}
