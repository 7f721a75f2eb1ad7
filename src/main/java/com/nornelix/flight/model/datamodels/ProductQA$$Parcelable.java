package com.nornelix.flight.model.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductQA$$Parcelable implements Parcelable, ParcelWrapper<ProductQA> {
    private ProductQA productQA;
    public static final ProductQA$$Parcelable.ProductQACreator CREATOR = new ProductQA$$Parcelable.ProductQACreator();

    @Override
    public ProductQA getParcel() {
        return productQA;
    }

    public ProductQA$$Parcelable(ProductQA productQA) {
        this.productQA = productQA;
    }

    /**
     * One object written twice comes back as one shared instance; an id that refers back to an
     * object still being built throws instead.
     */
    public static ProductQA read(Parcel in, IdentityCollection identityMap) {
        int id = in.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductQA) identityMap.get(id));
        } else {
            // The instance is registered under its key before its fields are filled, so references
            // back to it while reading resolve to it.
            int key = identityMap.reserve();
            // The local is named productAlert but holds a ProductQA.
            ProductQA productAlert = new ProductQA();
            identityMap.put(key, productAlert);
            productAlert.Status = (((String) in.readString()));
            productAlert.UpdateID = (((String) in.readString()));
            productAlert.CreateID = (((String) in.readString()));
            productAlert.CreateName = (((String) in.readString()));
            productAlert.CreateDate = (((String) in.readString()));
            productAlert.Answer = (((String) in.readString()));
            productAlert.UpdateDate = (((String) in.readString()));
            productAlert.QuestionHTML = (((String) in.readString()));
            productAlert.AnswerHTML = (((String) in.readString()));
            // ProuctsID and ID are read with readInt at these exact places between the strings;
            // the order must stay the same as in write.
            productAlert.ProuctsID = (((int) in.readInt()));
            productAlert.Question = (((String) in.readString()));
            productAlert.ID = (((int) in.readInt()));
            productAlert.UpdateName = (((String) in.readString()));
            return productAlert;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(productQA, out, flags, new IdentityCollection());
    }

    /**
     * The order here is the wire format: 11 strings and 2 ints, each at a fixed place.
     */
    public static void write(ProductQA productAlert, Parcel out, int flags, IdentityCollection identityMap) {
        int existingId = identityMap.getKey(productAlert);
        // Only the id is written for an object already in this parcel; read then returns the same
        // instance.
        if (existingId != -1) {
            out.writeInt(existingId);
        } else {
            out.writeInt(identityMap.put(productAlert));
            out.writeString(productAlert.Status);
            out.writeString(productAlert.UpdateID);
            out.writeString(productAlert.CreateID);
            out.writeString(productAlert.CreateName);
            out.writeString(productAlert.CreateDate);
            out.writeString(productAlert.Answer);
            out.writeString(productAlert.UpdateDate);
            out.writeString(productAlert.QuestionHTML);
            out.writeString(productAlert.AnswerHTML);
            out.writeInt(productAlert.ProuctsID);
            out.writeString(productAlert.Question);
            out.writeInt(productAlert.ID);
            out.writeString(productAlert.UpdateName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ProductQACreator implements Parcelable.Creator<ProductQA$$Parcelable> {
        @Override
        public ProductQA$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductQA$$Parcelable(ProductQA$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductQA$$Parcelable[] newArray(int size) {
            return new ProductQA$$Parcelable[size];
        }
    }

}
