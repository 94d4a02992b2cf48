/*
 * Copies the quantity field's text back into the bound product data whenever the two-way binding
 * on that field reports a change, so the model follows what the user types.
 */
package com.lorvilia.mobikul.binding;

class CatalogQtyListener implements androidx.databinding.InverseBindingListener{
    final ProductDetailBinding mBinding;

    CatalogQtyListener(ProductDetailBinding binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // productData.qty = text of the quantity field
        String productDataQty = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.qtyInput);
        // productData
        com.lorvilia.mobikul.model.catalog.CatalogSingleProductData productData = mBinding.mProductData;
        // productData != null
        boolean productDataJavaLangObjectNull = false;



        productDataJavaLangObjectNull = (productData) != (null);
        if (productDataJavaLangObjectNull) {



            // A null text is passed on as null, and the setter runs only when product data has
            // been bound.
            productData.setQty(((productDataQty) != null) ? (productDataQty) : null);
        }
    }
}
