/*
 * Parcels a ProductAlertModel whose fields are declared in ProductAlert in another package, so
 * every field is reached through ProductAlert$$PackageHelper: the $FG$ calls return a field and
 * the $FS$ calls assign one. write puts an identity key followed by seven values in a fixed order,
 * and read consumes the same sequence into a new model. A model already recorded in the same
 * IdentityCollection is written, and read back, as its key alone.
 */
package com.nornelix.flight.model.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornelix.flight.model.datamodels.ProductAlert$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductAlertModel$$Parcelable
    implements Parcelable, ParcelWrapper<ProductAlertModel>
{

    private ProductAlertModel productAlertModel$$0;
    public static final ProductAlertModelParcelableCreator CREATOR = new ProductAlertModelParcelableCreator();

    public ProductAlertModel$$Parcelable(ProductAlertModel productalertmodel)
    {
        productAlertModel$$0 = productalertmodel;
    }

    public int describeContents()
    {
        return 0;
    }

    public ProductAlertModel getParcel()
    {
        return productAlertModel$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Identity tracking starts over for each top-level write.
        write(productAlertModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductAlertModel productalertmodel, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(productalertmodel);
        if(identity == -1)
        {
            // Key first, then the fields; read depends on this exact order: alert text, URL, ID,
            // show date, pop-alert flag, type, HTML text.
            parcel.writeInt(identityMap.put(productalertmodel));
            parcel.writeString(ProductAlert$$PackageHelper.accessProductAlert$FG$UpdateAlertTxt(productalertmodel));
            parcel.writeString(ProductAlert$$PackageHelper.accessProductAlert$FG$UpdateAlertUrl(productalertmodel));
            // ID travels as an int, so read must call readInt at the same position.
            parcel.writeInt(ProductAlert$$PackageHelper.accessProductAlert$FG$ID(productalertmodel));
            parcel.writeString(ProductAlert$$PackageHelper.accessProductAlert$FG$ShowDate(productalertmodel));
            int hasPopAlertValue;
            // The flag is stored as an int: 1 for true, 0 for false.
            if(ProductAlert$$PackageHelper.accessProductAlert$FG$HasPopAlert(productalertmodel))
                hasPopAlertValue = 1;
            else
                hasPopAlertValue = 0;
            parcel.writeInt(hasPopAlertValue);
            parcel.writeString(ProductAlert$$PackageHelper.accessProductAlert$FG$UpdateAlertType(productalertmodel));
            parcel.writeString(ProductAlert$$PackageHelper.accessProductAlert$FG$UpdateAlertTxtHTML(productalertmodel));
        } else
        {
            parcel.writeInt(identity);
        }
    }

    public static ProductAlertModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        ProductAlertModel productalertmodel;
        // A known key refers to a model already rebuilt in this read.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            productalertmodel = identityMap.get(identity);
        } else
        {
            // Reserving the key and storing the empty model first lets later references to this
            // key resolve to the same object.
            int reservation = identityMap.reserve();
            ProductAlertModel created = new ProductAlertModel();
            identityMap.put(reservation, created);
            ProductAlert$$PackageHelper.accessProductAlert$FS$UpdateAlertTxt(created, parcel.readString());
            ProductAlert$$PackageHelper.accessProductAlert$FS$UpdateAlertUrl(created, parcel.readString());
            ProductAlert$$PackageHelper.accessProductAlert$FS$ID(created, parcel.readInt());
            ProductAlert$$PackageHelper.accessProductAlert$FS$ShowDate(created, parcel.readString());
            boolean hasPopAlert;
            // Only exactly 1 reads as true; 0 or any other int gives false.
            if(parcel.readInt() == 1)
                hasPopAlert = true;
            else
                hasPopAlert = false;
            ProductAlert$$PackageHelper.accessProductAlert$FS$HasPopAlert(created, hasPopAlert);
            ProductAlert$$PackageHelper.accessProductAlert$FS$UpdateAlertType(created, parcel.readString());
            ProductAlert$$PackageHelper.accessProductAlert$FS$UpdateAlertTxtHTML(created, parcel.readString());
            productalertmodel = created;
        }
        return productalertmodel;
    }


    public static final class ProductAlertModelParcelableCreator
        implements Parcelable.Creator<ProductAlertModel$$Parcelable>
    {

        public ProductAlertModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection for each top-level read, as in writeToParcel.
            return new ProductAlertModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ProductAlertModel$$Parcelable[] newArray(int size)
        {
            return new ProductAlertModel$$Parcelable[size];
        }
    }

}
