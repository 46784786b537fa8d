package pregnancy.pregnencytipsreloaded.apw.model;

import java.util.List;

/** The entries one list screen shows, one row each. */
public class Prescription {

    /**
     * Null until setPrescriptionData runs; the setter keeps the given list.
     */
    private List<String> mPrescriptionData;

    public List<String> getPrescriptionData() {
        return mPrescriptionData;
    }

    public void setPrescriptionData(List<String> prescriptionData) {
        mPrescriptionData = prescriptionData;
    }
}
